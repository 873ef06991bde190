/*
 * Injects the add-railcard fragment's fields through its single method.
 */
package wordline.garvoria;

/**
 * The add-railcard screen's subcomponent, made from its di.AddGarvoriaModule.
 */
public interface AddGarvoriaComponent {
  void inject(AddGarvoriaFragment fragment);
}
