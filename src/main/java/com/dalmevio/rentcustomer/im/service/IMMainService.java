/*
 * Runs the background service that owns the XMPP connection and turns incoming intents into
 * connection changes, outgoing messages and notifications. onStartCommand schedules a repeating
 * login alarm and forwards each intent through sendToServiceHandler to a ServiceHandler on a
 * dedicated HandlerThread, where handleIntent acts on the intent's action. The XMPP manager,
 * receivers, handlers, wake lock and context are kept in static fields shared with the static
 * helpers, so onCreate must have run before those helpers are used. When handling leaves the
 * connection status at 1, the service tries to stop itself, and onDestroy sets status 1,
 * unregisters the receivers and quits the looper.
 */
package com.dalmevio.rentcustomer.im.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dalmevio.rentcustomer.EallApplication;
import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.im.db.UserEntity;
import com.dalmevio.rentcustomer.im.receivers.ChowNetworkConnectivityReceiver;
import com.dalmevio.rentcustomer.im.receivers.ChowPublicIntentReceiver;
import com.dalmevio.rentcustomer.im.receivers.ChowStorageLowReceiver;
import com.dalmevio.rentcustomer.im.ui.entity.IMTagClass;
import com.dalmevio.rentcustomer.im.ui.entity.PushMessage;
import com.dalmevio.rentcustomer.im.utils.ChowCrashedStartCounter;
import com.dalmevio.rentcustomer.im.utils.IMDisplayToast;
import com.dalmevio.rentcustomer.im.utils.IMLog;
import com.dalmevio.rentcustomer.im.utils.IMTools;
import com.dalmevio.rentcustomer.im.xmpp.XmppMsg;
import com.dalmevio.rentcustomer.im.xmpp.XmppStatus;
import com.dalmevio.rentcustomer.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.rentcustomer.ui.NewMainEntryActivity;
import com.dalmevio.rentcustomer.util.FormatUtil;
import com.dalmevio.rentcustomer.util.ServiceUtil;

import de.devland.esperandro.Esperandro;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import org.jivesoftware.smackx.ping.PingManager;

public class IMMainService extends Service {

	public static final String serviceName = IMTools.APP_NAME + ".Service";
	/**
	 * Set true at the end of onCreate's setup and false in onDestroy, so other code can check
	 * whether an instance is alive without binding.
	 */
	public static boolean isRunning = false;
	/**
	 * Created lazily by registerReceivers on the first handled intent; a null value also tells
	 * onDestroy that no receivers were registered.
	 */
	private static IMXmppManager xmppManager;
	private static IMSettingsManager settingsManager;

	private static Context context;
	private static BroadcastReceiver connectionChangedReceiver;
	private static NotificationManager notificationManager;
	private static BroadcastReceiver storageLowReceiver;

	private static AlarmManager alarmManager;
	private static PendingIntent loginAlarmIntent;

	private static PowerManager powerManager;
	private static PowerManager.WakeLock wakeLock;
	private static Handler delayedDisconnectHandler;
	/**
	 * Tracks whether the last status seen by updateConnectionFlag was anything other than 1.
	 */
	private static boolean connectionActive = false;

	/**
	 * Created in onCreate; while it is still null, sendToServiceHandler drops intents and returns
	 * false.
	 */
	private static volatile ServiceHandler serviceHandler;
	private static volatile Handler mainHandler = new Handler();
	private static volatile Looper looper;
	/**
	 * Id of the HandlerThread, checked in handleIntent so that intents are only processed on that
	 * thread.
	 */
	private long threadId;

	private final IBinder binder = new LocalBinder();

	/**
	 * Maps status 1 to flag 0 and statuses 2 to 6 to flag 1, then updates connectionActive from
	 * the flag; any other status throws IllegalStateException.
	 */
	private int updateConnectionFlag(int newConnectionState) {
		int newConnectionFlag;
		switch (newConnectionState) {
		case 1:
			newConnectionFlag = 0;
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			newConnectionFlag = 1;
			break;
		default:
			throw new IllegalStateException(
					"updateListeners found invalid  int: "
							+ newConnectionState);
		}
		if (newConnectionFlag != 0 && !connectionActive)
			connectionActive = true;
		else if (newConnectionFlag == 0)
			connectionActive = false;

		return newConnectionState;
	}

	/**
	 * Request code 0 with FLAG_UPDATE_CURRENT means every chat notification shares one
	 * PendingIntent, whose extras are replaced by the newest user and target.
	 */
	private PendingIntent makeChatIntent(UserEntity entity, String gotoIntent) {// make
																				// Chat
																				// intent
		Intent intent = new Intent(this, NewMainEntryActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("from", "chat");
		intent.putExtra("goto", gotoIntent);
		intent.putExtra("user_entity", entity);
		return PendingIntent.getActivity(this, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public PingManager getPingManager() {
		return this.xmppManager != null ? this.xmppManager.getPingManger()
				: null;
	}

	protected static Looper getLooper() {
		return looper;
	}


	private void handleStateChange(int oldConnectionState,
			int newConnectionState) {
		switch (newConnectionState) {
		default:
			return;
		}
	}

	/**
	 * Builds a general push notification whose tap opens PushMessage.makeIntent for the given
	 * message; it is posted under id 300, so a newer one replaces the older.
	 */
	private void showSimpleNotification(String title, String message,
			boolean playSound) {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this);
		mBuilder.setTicker(title)
				.setContentTitle(getString(R.string.app_name))
				.setSmallIcon(R.drawable.ic_notification)
				.setLargeIcon(
						BitmapFactory.decodeResource(getResources(),
								R.drawable.ic_launcher));

		mBuilder.setContentText(title);
		mBuilder.setContentIntent(PushMessage.makeIntent(this, message));
		mBuilder.setAutoCancel(true).setWhen(System.currentTimeMillis());
		this.sendNotification(300, mBuilder.getNotification(), playSound);
	}


	private void showChatNotification(String title, String message,
			boolean playSound, UserEntity entity) {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this);
		// The message must look like "<int>#<text>": for "0#hello", userType is 0, the text shown
		// is "hello" and the tap target is "chat"; for "1#hi" the target is "conversation".
		int userType = Integer.parseInt(message.split("#")[0]);
		// Skips the type digits plus the '#' separator; any later '#' characters remain part of
		// the text.
		String userMessage = message.substring(message.split("#")[0].length() + 1);
		mBuilder.setTicker(title)
				.setContentTitle(getString(R.string.app_name))
				.setSmallIcon(R.drawable.ic_notification)
				.setLargeIcon(
						BitmapFactory.decodeResource(getResources(),
								R.drawable.ic_launcher));

		mBuilder.setContentText(userMessage);
		mBuilder.setContentIntent(makeChatIntent(entity,
				userType == 0 ? "chat" : "conversation"));
		mBuilder.setAutoCancel(true).setWhen(System.currentTimeMillis());
		// Chat notifications share id 200, so only the newest one is visible.
		sendNotification(200, mBuilder.getNotification(), playSound);
	}

	/**
	 * Compares only the top activity of the single most recent task, so an activity lower in the
	 * stack does not count.
	 */
	private boolean isTopActivity(String cmdName) {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager
				.getRunningTasks(1);
		return runningTaskInfo.size() > 0
				&& cmdName.equals(runningTaskInfo.get(0).topActivity
						.getClassName());
	}

	private void registerReceivers() {
		// Re-targets each connection-change broadcast at this service and starts it again, so
		// status changes come back through onStartCommand.
		connectionChangedReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				intent.setClass(IMMainService.this, IMMainService.class);
				handleStateChange(intent.getIntExtra("old_state", 0),
						intent.getIntExtra("new_state", 0));
				startService(ServiceUtil.createExplicitFromImplicitIntent(
						context, intent));
			}
		};
		IntentFilter changeFilter = new IntentFilter(
				"com.dalmevio.rentcustomer.action.CONNECTION_CHANGED");
		registerReceiver(connectionChangedReceiver, changeFilter);

		storageLowReceiver = new ChowStorageLowReceiver();
		IntentFilter storageFilter = new IntentFilter(
				"android.intent.action.DEVICE_STORAGE_LOW");
		registerReceiver(storageLowReceiver, storageFilter);

		// Obtaining the manager here, together with the receiver registration, keeps the two
		// paired, which onDestroy relies on when it unregisters only if the manager exists.
		xmppManager = IMXmppManager.getInstance(this);
	}

	/**
	 * All toast overloads rely on the static context set in onCreate, and post to mainHandler so
	 * callers on the service thread can show a toast.
	 */
	public static void displayToast(int rid, String name) {
		String text = context.getString(rid);
		displayToast(text, name, true);
	}

	public static void displayToast(int rid, String name, boolean playSound) {
		String text = context.getString(rid);
		displayToast(text, name, playSound);
	}

	public static void displayToast(String text, String title,
			boolean playSound) {
		mainHandler.post(new IMDisplayToast(text, title, context, playSound));
	}

	public static Handler getDelayedDisconnectHandler() {
		return delayedDisconnectHandler;
	}

	public void hideRingingNotification() {
		notificationManager.cancel(2);
	}

	public void onCreate() {// When service creates
		super.onCreate();

		ChowNetworkConnectivityReceiver
				.setLastActiveNetworkName(IMMainService.this);
		powerManager = (PowerManager) getSystemService("power");
		// Each MESSAGE_RECEIVED intent acquires this lock through maybeAquireWakelock and releases
		// it at the end of its handling.
		wakeLock = powerManager.newWakeLock(1, IMTools.APP_NAME + " WakeLock");
		settingsManager = IMSettingsManager.getSettingsManager(this);
		IMLog.initialize(settingsManager);
		IMTools.setLocale(settingsManager, this);

		Log.d("loop", "here");
		// A single background thread processes all intents one at a time in arrival order, so
		// handleIntent never runs concurrently with itself.
		HandlerThread thread = new HandlerThread(serviceName);
		thread.start();
		threadId = thread.getId();
		looper = thread.getLooper();
		serviceHandler = new ServiceHandler(looper);
		// Shares the service looper, so delayed disconnect work runs on the same thread as
		// handleIntent.
		delayedDisconnectHandler = new Handler(looper);

		context = this;

		notificationManager = (NotificationManager) getSystemService("notification");
		isRunning = true;
		alarmManager = (AlarmManager) getSystemService("alarm");
		loginAlarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(
				"com.dalmevio.chow.action.LOGIN_ALARM"), 0);

		// From API level 9, a restart is detected by comparing the last saved status with the
		// current one; if they differ and the saved one is not 4, a CONNECT is sent and the
		// restart is counted.
		if (Build.VERSION.SDK_INT >= 9) {
			int state = XmppStatus.getInstance(this).getLastKnowState();
			// No manager yet counts as status 1, matching getConnectionStatus.
			int tempState = xmppManager == null ? 1 : xmppManager
					.getConnectionStatus();
			if (state != tempState && state != 4) {
				startService(ServiceUtil.createExplicitFromImplicitIntent(
						context, new Intent(
								"com.dalmevio.rentcustomer.action.CONNECT")));
				ChowCrashedStartCounter.getInstance(this).count();
			}
		}

		ChowPublicIntentReceiver.initReceiver(this);
	}

	public void onDestroy() {
		IMLog.i("MainService onDestroy(): IsRunning is set to false");
		ChowPublicIntentReceiver.onServiceStop();
		isRunning = false;
		// Receivers exist only if registerReceivers ran, which is also the only place the manager
		// is created.
		if (xmppManager != null) {
			unregisterReceiver(connectionChangedReceiver);
			connectionChangedReceiver = null;
			unregisterReceiver(storageLowReceiver);
			storageLowReceiver = null;

			xmppManager.changeStatus(1);

			xmppManager.lifecycleDelegate.onDestroy();
			xmppManager = null;
		}
		// Ends the HandlerThread; messages still queued on the looper are discarded and not
		// handled.
		looper.quit();
		super.onDestroy();
		IMLog.i("MainService onDestroy(): service destroyed");
	}

	public IBinder onBind(Intent intent) {
		return binder;
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		// The login alarm first fires 300000 ms (5 minutes) after the current elapsed time and
		// then every 900000 ms (15 minutes); each start call reschedules it from the current time.
		long checkPreference = SystemClock.elapsedRealtime() + 300000L;
		alarmManager.setRepeating(3, checkPreference, 900000L,
				loginAlarmIntent);

		// A null intent means the system restarted the service; below API level 9 this is counted
		// as a crash restart and a CONNECT is sent to reconnect.
		if (intent == null) {
			if (Build.VERSION.SDK_INT < 9) {
				ChowCrashedStartCounter.getInstance(this).count();
				startService(ServiceUtil.createExplicitFromImplicitIntent(
						this,
						new Intent("com.dalmevio.rentcustomer.action.CONNECT")));
			} else {
				IMLog.w("onStartCommand() null intent with Gingerbread or higher");
			}
		} else {
			IMLog.i("onStartCommand(): Intent " + intent.getAction());
			String action = intent.getAction();
			// Status broadcasts are answered right away on the calling thread with the same value
			// as old and new state, without going through the handler.
			if (action.equals("com.dalmevio.rentcustomer.action.BROADCAST_STATUS")) {
				int state = getConnectionStatus();
				IMXmppManager.broadcastStatus(this, state, state);
				return 1;
			}
			sendToServiceHandler(startId, intent);
		}

		return 1;
	}

	/**
	 * Carries startId in arg1 so handleIntent can pass it to stopSelfResult; the return value
	 * tells callers whether the intent was queued.
	 */
	public static boolean sendToServiceHandler(int startId, Intent intent) {
		boolean mainserviceRunning = false;
		if (serviceHandler != null) {
			Message message = serviceHandler.obtainMessage();
			message.arg1 = startId;
			message.obj = intent;
			serviceHandler.sendMessage(message);
			mainserviceRunning = true;
		} else {
			String name = intent.getAction();
			IMLog.w("sendToServiceHandler() called with " + name
					+ " when service handler is null");
		}

		return mainserviceRunning;
	}

	/**
	 * Uses start id 0 for intents that were not delivered through onStartCommand.
	 */
	public static boolean sendToServiceHandler(Intent intent) {
		return sendToServiceHandler(0, intent);
	}

	protected void handleIntent(Intent intent, int startId) {
		// The first intent handled on the service thread sets up the receivers and the XMPP
		// manager.
		if (xmppManager == null)
			registerReceivers();

		// Forcing a disconnect happens before the action is applied, so a forced CONNECT first
		// drops the connection (status 1) and then reconnects (status 3).
		if (intent.getBooleanExtra("force", false)
				&& intent.getBooleanExtra("disconnect", false)) {
			xmppManager.changeStatus(1);
		}

		if (Thread.currentThread().getId() != threadId)
			throw new IllegalThreadStateException();

		String action = intent.getAction();
		// Captured before any change so TOGGLE and network handling decide from the status at
		// arrival.
		int initialState = this.getConnectionStatus();

		if (action.equals("com.dalmevio.rentcustomer.action.CONNECT")) {
			xmppManager.changeStatus(3);
		} else if (action.equals("com.dalmevio.rentcustomer.stopservice")) {
			stopSelf();
		} else if (action.equals("com.dalmevio.rentcustomer.action.DISCONNECT")) {
			xmppManager.changeStatus(1);
		} else if (action.equals("com.dalmevio.rentcustomer.action.TOGGLE")) {
			// Statuses 2, 3, 5 and 6 toggle to 1 and statuses 1 and 4 toggle to 3; any other value
			// throws.
			switch (initialState) {
			case 2:
			case 3:
			case 5:
			case 6:
				xmppManager.changeStatus(1);
				break;
			case 1:
			case 4:
				xmppManager.changeStatus(3);
				break;
			default:
				throw new IllegalStateException(
						"Unkown initialState while handling"
								+ "com.dalmevio.rentcustomer.action.TOGGLE");
			}
		} else if (action
				.equals("com.dalmevio.rentcustomer.action.NETWORK_STATUS_CHANGED")) {
			boolean isNetworkChanged = intent.getBooleanExtra("networkChanged",
					false);
			// Missing extras count as connected, so an intent without them never triggers the move
			// to 6, but with status 5 or 6 it does trigger a reconnect.
			boolean connectedOrConnecting = intent.getBooleanExtra(
					"connectedOrConnecting", true);
			boolean connected = intent.getBooleanExtra("connected",
					true);

			if (!connectedOrConnecting
					&& (initialState == 3 || initialState == 2))
				xmppManager.changeStatus(6);
			else if (connected
					&& (initialState == 5 || initialState == 6))
				xmppManager.changeStatus(3);
			else if (isNetworkChanged && initialState == 3) {
				xmppManager.changeStatus(1);
				xmppManager.changeStatus(3);
			}
		}

		updateConnectionFlag(this.getConnectionStatus());
		if (action.equals("com.dalmevio.rentcustomer.action.SEND")) {
			XmppMsg xmppMsg = intent.getParcelableExtra("xmppMsg");
			if (xmppMsg == null)
				xmppMsg = new XmppMsg(intent.getStringExtra("message"));
			xmppManager.send(xmppMsg, intent.getStringExtra("to"),
					intent.getStringExtra("type"));

		} else if (action.equals("com.dalmevio.rentcustomer.action.MESSAGE_RECEIVED")) {
			Log.d("Service", "Receive invoked");
			maybeAquireWakelock();
			String message = intent.getStringExtra("message");
			String from = intent.getStringExtra("from");
			String notificationType = intent.getStringExtra("type");
			String notificationTitle = intent.getStringExtra("ticker");
			int userContent = 1;
			UserEntity entity = (UserEntity) intent
					.getSerializableExtra("user_entity");

			// userContent becomes -1 only when the chat screen is on top and the sender is the
			// current chat partner; then only a sound plays and no notification is posted.
			if (!isTopActivity("com.dalmevio.rentcustomer.im.ui.activity.EALLChatActivity"))
				userContent = 1;
			else if (!from.equals(IMTagClass.currentChatUser))
				userContent = 1;
			else
				userContent = -1;

			DefaultSharePrefrence prefrence = Esperandro
					.getPreferences(
							DefaultSharePrefrence.class,
							EallApplication.getInstance()
									.getApplicationContext());
			// Nothing is shown or played inside the do-not-disturb range, but the wake lock is
			// still released below.
			if (!FormatUtil.isInDisturbTimeRange(prefrence.no_disturb())) {
				long nTime = prefrence.notification_time();
				long cTime = System.currentTimeMillis();
				// Sound is limited to one per 5 seconds: with a last time of 10000 and now 13000
				// the gap is 3000, so no sound; the time is saved even when silent, so a steady
				// stream of messages under 5 s apart stays quiet.
				boolean isShouldNotice = cTime - nTime > 5000;
				prefrence.notification_time(cTime);
				
				if (userContent == 1) { 
					// Only messages of type CHOW_NOTI_CHAT produce a notification; other types are
					// skipped silently.
					if (notificationType.equals("CHOW_NOTI_CHAT"))
						showChatNotification(notificationTitle, message,
								isShouldNotice, entity);
				} else if (userContent == -1
						&& isShouldNotice) { 

					try {
						Uri uri = RingtoneManager
								.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
						if (uri != null) {
							MediaPlayer mp = new MediaPlayer();
							try {
								mp.setDataSource(this, uri);
								AudioManager manager = (AudioManager) this
										.getSystemService(this.AUDIO_SERVICE);
								// Plays on the alarm stream only when its volume is above zero, so
								// a muted alarm volume suppresses the in-chat sound.
								if (manager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
									mp.setAudioStreamType(AudioManager.STREAM_ALARM);
									mp.prepare();
									mp.start();
								}
							} catch (IllegalStateException e) {
								e.printStackTrace();
							} catch (IOException e) {
								e.printStackTrace();
							}

						}
					} catch (Exception e) {

						e.printStackTrace();
					}
				}
				
			}
			// Pairs with maybeAquireWakelock at the start of this branch; the playback errors are
			// caught so this release still runs after them.
			wakeLock.release();
		} else if (action.equals("com.dalmevio.rentcustomer.action.OTHER_MESSAGE_RECEIVED")) {
			Log.d("Service", "Other Receive invoked");
		} else if (action.equals("com.dalmevio.rentcustomer.action.PRESENCE_CHANGED")) {
			// presence changes need no handling here
		} else if (action.equals("com.dalmevio.rentcustomer.notification")) {
			boolean playSound = false;
			DefaultSharePrefrence prefrence = Esperandro
					.getPreferences(
							DefaultSharePrefrence.class,
							EallApplication.getInstance()
									.getApplicationContext());
			boolean isNoDisturb = FormatUtil.isInDisturbTimeRange(prefrence
					.no_disturb());
			if (!isNoDisturb) {
				long nTime = prefrence.notification_time();
				long cTime = System.currentTimeMillis();
				// Uses the same 5-second limit and shared timestamp as received chat messages, so
				// chats and pushes together limit each other's sounds.
				playSound = cTime - nTime > 5000;
				prefrence.notification_time(cTime);
				// The "message" extra becomes the notification text, while "subtype" is handed to
				// PushMessage.makeIntent as the payload for the tap.
				showSimpleNotification(intent.getStringExtra("message"),
						intent.getStringExtra("subtype"), playSound);
			}
		}

		if (getConnectionStatus() == 1) {
			// stopSelfResult stops the service only if startId is the most recent start, so a
			// newer queued intent keeps it alive.
			if (stopSelfResult(startId))
				IMLog.i("service is stopping because we are disconnected and no pending intents exist");
			else
				IMLog.i("we are disconnected, but more pending intents to be delivered -"
						+ " service will not stop");
		}
	}

	public boolean getTLSStatus() {
		return xmppManager == null ? false : xmppManager.getTLSStatus();
	}

	public boolean getCompressionStatus() {
		return xmppManager == null ? false : xmppManager.getCompressionStatus();
	}

	public int getConnectionStatus() {// connect status
		return xmppManager == null ? 1 : xmppManager.getConnectionStatus();
	}

	/**
	 * Checks isHeld before acquiring so repeated messages do not stack acquisitions before the
	 * single release.
	 */
	public static void maybeAquireWakelock() {
		if (!wakeLock.isHeld())
			wakeLock.acquire();
	}

	public void send(XmppMsg xmppMsg, String to, String type) {
		if (xmppManager != null)
			xmppManager.send(xmppMsg, to, type);
		else
			IMLog.w("MainService send XmppMsg: _xmppMgr == null");
	}

	public void send(String message, String to, String type) {
		this.send(new XmppMsg(message), to, type);
	}

	/**
	 * Sound is allowed only when the current time lies between the quiet-time stop and start
	 * times; with the defaults 23:59 and 0:00, 14:30 passes, while 0:00 and 23:59 fall back to
	 * lights only.
	 */
	public void sendNotification(int id, Notification notification,
			boolean should) {
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int qstartHour = settingsManager.getInt("quiet_time_start_hour", 23);
		int qstartMinute = settingsManager
				.getInt("quiet_time_start_minute", 59);
		int qstopHour = settingsManager.getInt("quiet_time_stop_hour", 0);
		int qstopMinute = settingsManager.getInt("quiet_time_stop_minute", 0);

		// Each clause covers part of the allowed window: hours strictly between stop and start,
		// the start hour before its minute, and the stop hour after its minute.
		if (((hour < qstartHour) && (hour > qstopHour))
				|| ((hour == qstartHour) && (minute < qstartMinute))
				|| ((hour == qstopHour) && (minute > qstopMinute)))
			if (should)
				notification.defaults = Notification.DEFAULT_SOUND;
			else
				notification.defaults = Notification.DEFAULT_LIGHTS;
		else
			notification.defaults = Notification.DEFAULT_LIGHTS;

		notification.ledARGB = -16776961;
		notification.ledOnMS = 1000;
		notification.ledOffMS = 1000;
		// The LED settings above take effect only with FLAG_SHOW_LIGHTS set, which applies whether
		// or not sound was chosen.
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notificationManager.notify(id, notification);
	}

	private final class ServiceHandler extends Handler {
		public ServiceHandler(Looper looper) {
			super(looper);
		}

		/**
		 * Runs on the service looper thread, which satisfies the thread check in handleIntent.
		 */
		public void handleMessage(Message message) {
			handleIntent((Intent) message.obj, message.arg1);
		}
	}

	/**
	 * Gives clients that bind in the same process a direct reference to the running service.
	 */
	public class LocalBinder extends Binder {
		public IMMainService getService() {
			return IMMainService.this;
		}
	}
}
