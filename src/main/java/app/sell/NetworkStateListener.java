/*
 * Telephony callback that turns cell location changes, data activity and data connection state
 * changes into calls to checkNetworkStatus, so the network service rechecks status on each of
 * these events.
 */
package app.sell;

import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;

class NetworkStateListener extends PhoneStateListener {
	final LocalServiceNetwork network;

	NetworkStateListener(LocalServiceNetwork network) {
		super();
		this.network = network;
	}

	@Override
	public void onCellLocationChanged(CellLocation location) {
		// Each override runs the superclass handler first and then the same recheck.
		super.onCellLocationChanged(location);
		network.checkNetworkStatus();
	}

	@Override
	public void onDataActivity(int direction) {
		super.onDataActivity(direction);
		network.checkNetworkStatus();
	}

	@Override
	public void onDataConnectionStateChanged(int state) {
		super.onDataConnectionStateChanged(state);
		network.checkNetworkStatus();
	}
}
