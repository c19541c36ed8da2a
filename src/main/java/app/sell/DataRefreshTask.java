package app.sell;

/**
 * Wraps recordDataTraffic as a Runnable and keeps the data object referenced while the task is
 * held.
 */
class DataRefreshTask implements Runnable {
	final LocalServiceData data;

	DataRefreshTask(LocalServiceData data) {
		this.data = data;
	}

	@Override
	public void run() {
		data.recordDataTraffic();
	}
}
