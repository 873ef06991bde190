package model.polymorphic;

/**
 * Carries a kind plus a payload. PolymorphicLeaf carries a kind only.
 */
public interface PolymorphicValue extends a90.e_2, a90.c_2 {
    c90.a_2 getKind();

    c90.h_2 getPayload();
}
