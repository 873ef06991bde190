/*
 * Supplies the demo page's DemoPageView through a chain from get to provideInstance to
 * proxyProvideView, ending in DemoPageModule.provideView, which returns the module's activity. The
 * null check throws if that activity is null.
 */
package app.demopage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import demoview.DemoPageView;

public final class DemoPageModuleViewFactory implements Factory<DemoPageView> {
   private final DemoPageModule module;

   public DemoPageModuleViewFactory(DemoPageModule module) {
      this.module = module;
   }

   @Override
   public DemoPageView get() {
      return provideInstance(this.module);
   }

   public static DemoPageModuleViewFactory create(DemoPageModule module) {
      return new DemoPageModuleViewFactory(module);
   }

   public static DemoPageView provideInstance(DemoPageModule module) {
      return proxyProvideView(module);
   }

   public static DemoPageView proxyProvideView(DemoPageModule instance) {
      return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
   }
}
