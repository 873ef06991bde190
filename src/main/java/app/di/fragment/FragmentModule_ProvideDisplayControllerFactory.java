/*
 * Supplies the PermissionManager binding. It takes a PermissionManagerImpl from the injected
 * provider and passes it through FragmentModule.provideDisplayController, which returns that same
 * object typed as the interface. get() delegates to the static provideDisplayController, and
 * proxyProvideDisplayController then makes the module call and the null check.
 */
package app.di.fragment;

import permissions.PermissionManagerImpl;
import permissions.PermissionManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideDisplayControllerFactory implements Factory<PermissionManager> {
	private final FragmentModule module;

	/**
	 * Queried once on each get(); the factory keeps no instance of its own.
	 */
	private final Provider<PermissionManagerImpl> permissionControllerProvider;

	public FragmentModule_ProvideDisplayControllerFactory(FragmentModule module, Provider<PermissionManagerImpl> permissionControllerProvider) {
		this.module = module;
		this.permissionControllerProvider = permissionControllerProvider;
	}

	public static FragmentModule_ProvideDisplayControllerFactory create(FragmentModule module, Provider<PermissionManagerImpl> permissionControllerProvider) {
		return new FragmentModule_ProvideDisplayControllerFactory(module, permissionControllerProvider);
	}

	public static PermissionManager proxyProvideDisplayController(FragmentModule instance, PermissionManagerImpl permissionController) {
		// Throws NullPointerException with this message if the module yields null. Because the
		// module returns its argument unchanged, that happens only when the provider hands back
		// null.
		return Preconditions.checkNotNull(instance.provideDisplayController(permissionController), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public PermissionManager get() {
		return provideDisplayController(module, permissionControllerProvider);
	}

	public static PermissionManager provideDisplayController(FragmentModule instance, Provider<PermissionManagerImpl> permissionControllerProvider) {
		return proxyProvideDisplayController(instance, permissionControllerProvider.get());
	}
}
