// Stand-in for the AdvancedNotification library: status bar notifications posted through NotificationManager.
package barxdroid.advancednotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class AdvancedNotification {
	private static final String CHANNEL = "alarms";
	private Context context;
	private String icon = "icon", title, body, customSound;
	private PendingIntent content;
	private boolean sound = true, vibrate = true, autoCancel = true, noClear;
	private long[] pattern;

	public void Initialize() {
		context = BA.applicationContext;
	}
	public void setIcon(String drawableName) {
		icon = drawableName;
	}
	/** The notification opens activity (a module's getObject) with tag in the "Notification_Tag" extra. */
	public void SetInfo2(BA ba, String title, String body, String tag, Object activity) {
		this.title = title;
		this.body = body;
		Intent i = new Intent(context, (Class<?>) activity).putExtra("Notification_Tag", tag).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		content = PendingIntent.getActivity(context, tag.hashCode(), i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
	public void setSound(boolean sound) {
		this.sound = sound;
	}
	public void setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
	}
	public void SetCustomVibrate(long[] pattern) {
		this.pattern = pattern;
	}
	public void SetCustomSound(String uri) {
		customSound = uri;
	}
	public void setAutoCancel(boolean autoCancel) {
		this.autoCancel = autoCancel;
	}
	public void setNoClear(boolean noClear) {
		this.noClear = noClear;
	}
	private NotificationManager manager() {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	@SuppressWarnings("deprecation")
	public void Notify(int id) {
		Notification.Builder b = new Notification.Builder(context, channel()).setContentTitle(title).setContentText(body)
				.setSmallIcon(context.getResources().getIdentifier(icon, "drawable", context.getPackageName()))
				.setContentIntent(content).setAutoCancel(autoCancel);
		int defaults = 0;
		if (sound && customSound != null)
			b.setSound(Uri.parse(customSound));
		else if (sound)
			defaults |= Notification.DEFAULT_SOUND;
		if (vibrate && pattern != null)
			b.setVibrate(pattern);
		else if (vibrate)
			defaults |= Notification.DEFAULT_VIBRATE;
		b.setDefaults(defaults);
		Notification n = b.build();
		if (noClear)
			n.flags |= Notification.FLAG_NO_CLEAR;
		manager().notify(id, n);
	}
	/** From Android 8 the channel, not the notification, sets sound and vibration, and it cannot change later: one channel per combination. */
	private String channel() {
		String id = CHANNEL + (sound ? "S" + (customSound == null ? "" : customSound.hashCode()) : "") + (vibrate ? "V" : "");
		NotificationChannel c = new NotificationChannel(id, "Alarms", NotificationManager.IMPORTANCE_HIGH);
		c.setSound(!sound ? null : customSound == null ? Settings.System.DEFAULT_NOTIFICATION_URI : Uri.parse(customSound), Notification.AUDIO_ATTRIBUTES_DEFAULT);
		c.enableVibration(vibrate);
		if (vibrate && pattern != null)
			c.setVibrationPattern(pattern);
		manager().createNotificationChannel(c);
		return id;
	}
	public void Cancel(int id) {
		manager().cancel(id);
	}
}
