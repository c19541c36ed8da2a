package app.sell;

/**
 * Wraps recordDataTraffic as a Runnable and keeps the service referenced while the task is
 * held.
 */
class DataRefreshTask implements Runnable {
	final LocalServiceData service;

	DataRefreshTask(LocalServiceData service) {
		this.service = service;
	}

	@Override
	public void run() {
		service.recordDataTraffic();
	}
}
