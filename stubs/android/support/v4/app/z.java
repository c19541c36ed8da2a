// Stand-in for the support library's notification builder: hands every setting on to the platform's Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class z {
	final Notification.Builder builder;

	public z(Context context) {
		builder = new Notification.Builder(context);
	}

	public void a(int smallIcon) {
		builder.setSmallIcon(smallIcon);
	}

	public void a(PendingIntent contentIntent) {
		builder.setContentIntent(contentIntent);
	}

	public void a(long when) {
		builder.setWhen(when);
	}

	public void a(boolean ongoing) {
		builder.setOngoing(ongoing);
	}

	public void b(boolean autoCancel) {
		builder.setAutoCancel(autoCancel);
	}

	public void a(CharSequence title) {
		builder.setContentTitle(title);
	}

	public void b(CharSequence text) {
		builder.setContentText(text);
	}

	public void b(int defaults) {
		builder.setDefaults(defaults);
	}

	public void a(Uri sound) {
		builder.setSound(sound);
	}

	public void a(long[] pattern) {
		builder.setVibrate(pattern);
	}

	public Notification a() {
		return builder.build();
	}
}
