package model.polymorphic;

/**
 * Kind-only counterpart of PolymorphicValue, with no payload.
 */
public interface PolymorphicLeaf extends a90.f_2, a90.d_2 {
    c90.a_2 getKind();
}
