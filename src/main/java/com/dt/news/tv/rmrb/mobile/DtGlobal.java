/*
 * Process-wide static store for the server client, the loaded class list with per-class paging
 * state, the list and index now playing, and one queue player. setApp, called from DtApp.onCreate,
 * must run first, because it builds the handler, the empty play list and the player. setClassList
 * must run before the per-class accessors, which read its maps and index. State changes are
 * announced through the global VNotifier, whose posts this class routes onto the handler made in
 * setApp.
 */
package com.dt.news.tv.rmrb.mobile;

import android.os.Handler;

import com.dt.media.framework.EDtControlMode;
import com.dt.media.framework.EDtPlayerError;
import com.dt.media.framework.EDtPlayerMode;
import com.dt.media.listener.IDtOnPlayerChangeListener;
import com.dt.media.listener.IDtOnPlayerStatusListener;
import com.dt.media.listener.IDtOnQueuePlayerNotifyListener;
import com.dt.media.player.ADtPlayer;
import com.dt.media.player.DtAudioPlayer;
import com.dt.media.player.DtQueuePlayer;
import com.dt.media.remote.IDtPlayerRemote;
import com.dt.media.remote.IDtQueuePlayerRemote;
import com.dt.news.tv.rmrb.client.DtClientManager;
import com.dt.news.tv.rmrb.mobile.common.DtNotifierTag;
import com.dt.news.tv.rmrb.model.DtClass;
import com.dt.news.tv.rmrb.model.DtClassList;
import com.dt.news.tv.rmrb.model.DtMedia;
import com.dt.news.tv.rmrb.model.DtMediaList;
import com.dt.system.service.DtAudioManager;
import com.dt.system.service.IDtOnMediaChangedListener;

import java.util.HashMap;
import java.util.LinkedList;

import org.vwork.client.IVClientConfig;
import org.vwork.mobile.client.VMobileClientConfig;
import org.vwork.util.notifier.IVNotifierHandler;
import org.vwork.util.notifier.IVNotifierListener;
import org.vwork.util.notifier.VNotifier;

public class DtGlobal {
	private static Handler _HANDLER;
	private static DtApp _APP;
	private static DtClientManager _CLIENT_MANAGER;
	
	private static DtClassList _CLASS_LIST;
	/**
	 * Index into _CLASS_LIST of the class shown on the main screen; setClassList resets it to 1.
	 */
	private static int CUR_CLASS_INDEX;
	/**
	 * Per-class queues of fetched media lists, plus per-class flags telling whether more pages
	 * exist. Both are keyed by DtClass, so they rely on its equals and hashCode, and both are null
	 * until setClassList runs.
	 */
	private static HashMap<DtClass, LinkedList<DtMediaList>> MEDIA_LIST_QUEUES;
	private static HashMap<DtClass, Boolean> MEDIA_LIST_HAS_MORE;
	
	/**
	 * Position in _PLAY_LIST of the item playing; -1 means nothing has been started.
	 */
	private static int CUR_PLAY_INDEX;
	/**
	 * Class and list handed to the player by setPlayList; they can differ from the class now
	 * shown.
	 */
	private static DtClass _PLAY_CLASS;
	private static DtMediaList _PLAY_LIST;
	/**
	 * Set only through setPlayMedia and kept apart from CUR_PLAY_INDEX.
	 */
	private static DtMedia _PLAY_MEDIA;
	
	private static DtQueuePlayer _QUEUE_PLAYER;
	
	private static int _SelectClassIndex;
	private static int _SelectMediaIndex;
	/**
	 * Sent to the update service and compared with its answer on the splash screen.
	 */
	public static String VERSION = "1.0.3";
	
	public static void setApp(DtApp app) {
		_APP = app;
		// The handler binds to the thread running setApp, normally the main thread, so notifier
		// posts run there.
		_HANDLER = new Handler();
		_PLAY_LIST = new DtMediaList();
		_PLAY_CLASS = new DtClass();
		CUR_PLAY_INDEX = -1;
		
		// Must follow the _APP assignment, because the audio player and audio manager built inside
		// take it as context.
		initQueuePlayer();
		
		// Every post the global notifier makes is forwarded to _HANDLER.
		VNotifier.getGlobalNotifier().setHandler(new IVNotifierHandler() {
			
			@Override
			public void post(Runnable runnable) {
				_HANDLER.post(runnable);
			}
		});
	}
	
	public static DtApp getApp() {
		return _APP;
	}
	
	public static DtClientManager getClientManager() {
		// Created on the first call and reused afterwards, with a timeout setting of 5000.
		if (_CLIENT_MANAGER == null) {
			IVClientConfig config = new VMobileClientConfig();
			// The setting rmrb.server.url points the app at another server.
			config.setHttpTextUrl(System.getProperty("rmrb.server.url", "http://media.example/e/extend/webserver/people/index.php?act="));
			config.setTimeout(5000);
			
			_CLIENT_MANAGER = new DtClientManager(config);
		}
		
		return _CLIENT_MANAGER;
	}
	
	public static void release() {
		// Ends the whole process with status 0 rather than finishing activities.
		System.exit(0);
	}
	
	/**
	 * Replaces the class list, drops every queue and flag from the previous list, then announces
	 * LOAD_CLASS.
	 */
	public static void setClassList(DtClassList list) {
		_CLASS_LIST = list;
		// Starts on the class at index 1, not 0.
		CUR_CLASS_INDEX = 1;
		MEDIA_LIST_QUEUES = new HashMap<DtClass, LinkedList<DtMediaList>>();
		MEDIA_LIST_HAS_MORE = new HashMap<DtClass, Boolean>();
		// The first class is recorded as having no further pages. Other classes report false until
		// a setter records otherwise.
		MEDIA_LIST_HAS_MORE.put(_CLASS_LIST.get(0), false);

		VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.LOAD_CLASS, null);
	}
	
	/**
	 * Returns an empty list before any load, so counts read as zero rather than failing.
	 */
	public static DtClassList getClassList() {
		if (_CLASS_LIST == null) {
			_CLASS_LIST = new DtClassList();
		}
		
		return _CLASS_LIST;
	}
	
	/**
	 * Announces TAG_CHANGE_CLASS after the index changes; the value is not range-checked.
	 */
	public static void setCurClassIndex(int curIndex) {
		CUR_CLASS_INDEX = curIndex;

		VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.TAG_CHANGE_CLASS, null);
	}
	
	public static int getCurClassIndex() {
		return CUR_CLASS_INDEX;
	}
	
	public static DtClass getCurClass() {
		// Reads _CLASS_LIST directly, so a class list must have been set or created first.
		return _CLASS_LIST.get(CUR_CLASS_INDEX);
	}
	
	
	/**
	 * Also hands the list to the queue player, so callers set it before calling play(index).
	 */
	public static void setPlayList(DtClass cls, DtMediaList list) {
		_PLAY_CLASS = cls;
		_PLAY_LIST = list;
		_QUEUE_PLAYER.setList(_PLAY_LIST);
	}
	
	public static DtMediaList getPlayList() {
		return _PLAY_LIST;
	}
	
	public static void setCurPlayIndex(int index) {
		CUR_PLAY_INDEX = index;
	}
	
	public static int getCurPlayIndex() {
		return CUR_PLAY_INDEX;
	}
	
	public static DtMediaList getCurMediaList() {
		return getCurClass().getMediaList();
	}
	
	public static DtMedia getCurPlayMedia() {
		// Indexes _PLAY_LIST, not the class now shown; an index of -1 yields null.
		return CUR_PLAY_INDEX == -1 ? null : _PLAY_LIST.get(CUR_PLAY_INDEX);
	}
	
	public static LinkedList<DtMediaList> getCurClassMediaListQueue() {
		// The first access for a class creates and stores an empty queue, so later calls return
		// that same object.
		LinkedList<DtMediaList> queue = MEDIA_LIST_QUEUES.get(getCurClass());
		if (queue == null) {
			queue = new LinkedList<DtMediaList>();
			MEDIA_LIST_QUEUES.put(getCurClass(), queue);
		}
		
		return queue;
	}
	
	public static boolean getCurClassMediaListHasMore() {
		// Classes with no recorded flag report false.
		return MEDIA_LIST_HAS_MORE.containsKey(getCurClass()) ? MEDIA_LIST_HAS_MORE.get(getCurClass()) : false;
	}
	
	public static void setCurClassMediaListHasMore(boolean b) {
		MEDIA_LIST_HAS_MORE.put(getCurClass(), b);
	}
	
	/**
	 * This accessor and the next two return the same player object under different types.
	 */
	public static IDtPlayerRemote getPlayerRemote() {
		return _QUEUE_PLAYER;
	}
	
	public static DtQueuePlayer getQueuePlayer() {
		return _QUEUE_PLAYER;
	}
	
	public static IDtQueuePlayerRemote getQueuePlayerRemote() {
		return _QUEUE_PLAYER;
	}
	
	private static void initQueuePlayer() {
		_QUEUE_PLAYER = new DtQueuePlayer(new DtAudioPlayer(_APP));

		// On UPDATE_PLAY_LIST the player takes the current class's media list, while _PLAY_LIST
		// and _PLAY_CLASS keep their old values.
		VNotifier.getGlobalNotifier().addListener(_QUEUE_PLAYER, DtNotifierTag.UPDATE_PLAY_LIST, new IVNotifierListener() {
			
			@Override
			public void onNotify(int what, Object data) {
				_QUEUE_PLAYER.setList(DtGlobal.getCurMediaList());
			}
		});
		
		DtAudioManager audioManager = new DtAudioManager(_APP, new IDtOnMediaChangedListener() {
			
			@Override
			public boolean isRunning() {
				// Only the Prepared and Started modes count as running for the audio manager.
				return _QUEUE_PLAYER.getPlayerMode() == EDtPlayerMode.Prepared || _QUEUE_PLAYER.getPlayerMode() == EDtPlayerMode.Started;
			}
			
			@Override
			public void rePlay() {
				_QUEUE_PLAYER.replay();
			}
			
			@Override
			public void pause() {
				_QUEUE_PLAYER.pause();
			}
		});
		
		_QUEUE_PLAYER.setOnPlayerChangeListener(new IDtOnPlayerChangeListener() {

			@Override
			public void onPlayerModeChanged(EDtPlayerMode playerMode) {
				// Player mode changes are rebroadcast as PLAYER_MODE_CHANGED, with the new mode as
				// data.
				VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.PLAYER_MODE_CHANGED, playerMode);
			}

			@Override
			public void onControlError(EDtPlayerMode playerMode, EDtControlMode controlMode) {

			}

			@Override
			public void onError(EDtPlayerError errorType, String errorMessage) {
				
			}
		});
		
		_QUEUE_PLAYER.setOnPlayerStatusListener(new IDtOnPlayerStatusListener() {
			
			@Override
			public void onPrepared(ADtPlayer mp) {
				
			}
			
			@Override
			public void onBufferingUpdate(ADtPlayer mp, int percent) {
				
			}
			
			@Override
			public void onCompletion(ADtPlayer mp) {
				
			}
			
			@Override
			public boolean onError(ADtPlayer mp, int what, int extra) {
				return false;
			}
			
			@Override
			public boolean onInfo(ADtPlayer mp, int what, int extra) {
				return false;
			}
		});
		
		_QUEUE_PLAYER.setOnNotifyListener(new IDtOnQueuePlayerNotifyListener() {
			
			@Override
			public void prevFirstMedia() {
				
			}
			
			@Override
			public void playLastMedia() {
				// When the player reports playLastMedia, listeners get PLAYER_LAST_MEDIA without
				// data.
				VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.PLAYER_LAST_MEDIA, null);
			}
			
			@Override
			public void nextLastMedia() {
				
			}
			
			@Override
			public void curPlayIndex(int curIndex) {
				// The player's own index overrides whatever setCurPlayIndex stored, and the new
				// value goes out as PLAYER_CUR_PLAY_INDEX.
				CUR_PLAY_INDEX = curIndex;
				System.out.println("cur play index" + curIndex);
				VNotifier.getGlobalNotifier().notifyListener(DtNotifierTag.PLAYER_CUR_PLAY_INDEX, curIndex);
			}
		});
	}

	public static DtClass getPlayClass() {
		return _PLAY_CLASS;
	}
	
	/**
	 * Stored apart from the play list and index; nothing here keeps the three in step.
	 */
	public static void setPlayMedia(DtMedia m) {
		_PLAY_MEDIA = m;
	}
	
	public static DtMedia getPlayMedia() {
		return _PLAY_MEDIA;
	}
}
