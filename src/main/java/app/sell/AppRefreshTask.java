package app.sell;

/**
 * Wraps recordAppTraffic as a Runnable and keeps the app referenced while the task is held.
 */
class AppRefreshTask implements Runnable {
	final LocalServiceApp app;

	AppRefreshTask(LocalServiceApp app) {
		this.app = app;
	}

	@Override
	public void run() {
		app.recordAppTraffic();
	}
}
