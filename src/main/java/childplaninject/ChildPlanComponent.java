package childplaninject;

import app.planning.child.ChildPlanFragment;

/**
 * Subcomponent of the tickets screen in the plan back stack, made from its module by the app
 * component.
 */
public interface ChildPlanComponent {
    void inject(ChildPlanFragment fragment);
}
