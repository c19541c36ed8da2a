package app.sell;

/**
 * Wraps recordAppTraffic as a Runnable and keeps the service referenced while the task is held.
 */
class AppRefreshTask implements Runnable {
	final LocalServiceApp service;

	AppRefreshTask(LocalServiceApp service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.recordAppTraffic();
	}
}
