package com.jh.common.messagecenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.util.GsonUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in: the maker's push client. While a handler is registered it polls the paper's server
 * (POST {NewsAddress}/push/poll with this app's id, answered by the queued messages) and hands
 * each message to every handler on the main thread.
 */
public class MessageClient {

	private static final long POLL_INTERVAL = 5000;

	private static MessageClient instance;

	private List<IMessageHandler> handlers = new CopyOnWriteArrayList<IMessageHandler>();
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private Thread poller;

	public static synchronized MessageClient getInstance() {
		if (instance == null) {
			instance = new MessageClient();
		}
		return instance;
	}

	public synchronized void regeditHandler(Context context, IMessageHandler handler) {
		if (!handlers.contains(handler)) {
			handlers.add(handler);
		}
		if (poller == null) {
			poller = new Thread("MessageClient") {
				@Override
				public void run() {
					pollWhileRegistered();
				}
			};
			poller.setDaemon(true);
			poller.start();
		}
	}

	public synchronized void unregeditHandler(Context context, IMessageHandler handler) {
		handlers.remove(handler);
	}

	private static class PollReq {
		String appId;
	}

	private void pollWhileRegistered() {
		while (true) {
			synchronized (this) {
				if (handlers.isEmpty()) {
					poller = null;
					return;
				}
			}
			try {
				PollReq req = new PollReq();
				req.appId = AppSystem.getInstance().getAppId();
				String result = ContextDTO.getWebClient().request(
						AddressConfig.getInstance().getAddress("NewsAddress") + "/push/poll",
						GsonUtil.format(req));
				JHMessage[] messages = GsonUtil.parseMessage(result, JHMessage[].class);
				if (messages != null) {
					for (final JHMessage message : messages) {
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								for (IMessageHandler handler : handlers) {
									handler.handleMessage(message);
								}
							}
						});
					}
				}
			} catch (Exception e) {
				// the server is out of reach or answered nonsense: the next poll tries again
			}
			try {
				Thread.sleep(POLL_INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
