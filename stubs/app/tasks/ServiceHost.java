package app.tasks;

// Stand-in: the service ServiceStopper stops (an Android service; ServiceControl.stopService calls stopSelf).
public abstract class ServiceHost extends android.app.Service {
}
