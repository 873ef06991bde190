/*
 * Dagger module that adds the modal web view screen's own bindings to the internal-URL web view
 * bindings. The activity goes to the parent module and also serves as the fault report callback,
 * and the config, permissions and uploader are built around it. None of these methods carries a
 * scope annotation.
 */
package modalwebview;

import com.selridex.main.tabs.info.modal.controller.ModalWebViewActivity;

import app.faultreport.DocumentProviderFileUploader;
import app.faultreport.FaultFileUploader;
import app.faultreport.FaultReportApi;
import app.faultreport.FaultReportCallback;
import app.webconfig.WebViewConfig;
import dagger.Module;
import dagger.Provides;
import permissions.PermissionManager;
import permissions.PermissionManagerImpl;
import webviewinjection.InternalUrlWebViewModule;

/**
 * Bindings of a web page screen that can attach a photo to a fault report: those of an internal-URL
 * screen, the page's configuration, the permissions it asks for and the uploader reporting back to
 * the screen.
 */
@Module
public class ModalWebViewModule extends InternalUrlWebViewModule {

    private final ModalWebViewActivity activity;

    public ModalWebViewModule(ModalWebViewActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Provides
    public WebViewConfig provideWebViewConfig() {
        return new WebViewConfig(activity);
    }

    @Provides
    public PermissionManager providePermissions() {
        PermissionManager permissions = new PermissionManagerImpl();
        // The manager is attached to the activity before being handed out, so permission requests
        // go through that screen.
        permissions.attach(activity);
        return permissions;
    }

    @Provides
    public FaultFileUploader provideUploader(FaultReportApi api) {
        // Files picked for a report are read through the activity's content resolver.
        return new DocumentProviderFileUploader(api, activity.getContentResolver());
    }

    @Provides
    public FaultReportCallback provideCallback() {
        return activity;
    }
}
