/*
 * Shows the user's disclosures with the newspaper's replies. onCreate first shows rows read from
 * RevelationDBHelper, then refresh pulls newer ones from the server; both go through merge, which
 * keeps the disclosures list unique by id and sorted by create date, and the adapter draws from
 * that list. A send stores and shows a row in the sending state before the request and updates it
 * when the server answers or fails. A delete of sent items calls the server before local rows go.
 * Database callbacks come on the helper's worker thread, so list changes are posted back to the UI
 * thread.
 */
package com.jh.news.disclose.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jh.app.util.BaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.news.R;
import com.jh.news.com.activity.BaseActivity;
import com.jh.news.com.utils.HttpUtil;
import com.jh.news.com.utils.NewsApplication;
import com.jh.news.com.utils.RequestUtil;
import com.jh.news.disclose.controller.GetDiscloseInfoTask;
import com.jh.news.disclose.controller.IGetDisclosedInfoResult;
import com.jh.news.disclose.controller.QueryCallBack;
import com.jh.news.disclose.model.DisclosedInfoDTO;
import com.jh.news.disclose.model.IDisclosedArrive;
import com.jh.news.disclose.model.db.RevelationDBHelper;
import com.jh.news.usercenter.model.UserSettingHelper;
import com.jh.util.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 我的爆料及报社的回复: 先显示本地保存的, 再从服务器拉取; 可发送一条爆料, 长按删除一条, 或全部删除
 */
public class NewsDisclosedActivity extends BaseActivity {
	/**
	 * List behind the adapter; merge, remove and DeleteTask are the only code that changes it, and
	 * merge keeps it sorted by create date.
	 */
	private List<DisclosedInfoDTO> disclosures = new ArrayList<DisclosedInfoDTO>();
	private DisclosedAdapter adapter;
	private EditText editText;
	/**
	 * Read once in onCreate; later sends, deletes and local queries use this id even if the login
	 * changes while the screen is open.
	 */
	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_disclose);
		// Falls back to the default report title when the app-wide name is null or empty.
		String title = NewsApplication.baoliao;
		if (TextUtils.isEmpty(title)) {
			title = getString(R.string.report_name_default);
		}
		((TextView) findViewById(R.id.include_nav_textview_title)).setText(title);
		findViewById(R.id.include_nav_button_return).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		userId = ContextDTO.getCurrentUserId();
		ListView listView = (ListView) findViewById(R.id.disclosed_listview);
		listView.setEmptyView(findViewById(R.id.no_disclose));
		adapter = new DisclosedAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The row object is captured now, so the dialog deletes this item even if the list
				// is re-sorted before the user confirms.
				final DisclosedInfoDTO info = disclosures.get(position);
				confirm(R.string.confirm_delete_this, new Runnable() {
					@Override
					public void run() {
						excuteTask(new DeleteTask(info));
					}
				});
				// Returning true consumes the long press so no ordinary click follows.
				return true;
			}
		});
		findViewById(R.id.clear_all).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With nothing to delete there is no dialog and no server call.
				if (disclosures.isEmpty()) {
					return;
				}
				confirm(R.string.confirm_delete_all, new Runnable() {
					@Override
					public void run() {
						// A null item tells DeleteTask to delete everything.
						excuteTask(new DeleteTask(null));
					}
				});
			}
		});
		editText = (EditText) findViewById(R.id.activity_news_disclose_edittext);
		findViewById(R.id.relative_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		// Local rows are read on the database thread, while merge and refresh touch the list and
		// views, so they are posted to the UI thread. refresh starts only after the local rows are
		// merged, because it takes the newest sent date from them.
		RevelationDBHelper.getInstance().query(userId, new QueryCallBack<List<DisclosedInfoDTO>>() {
			@Override
			public void finish() {
				final List<DisclosedInfoDTO> data = getData();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						merge(data);
						refresh();
					}
				});
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Opening the screen counts as reading replies, so the new reply flag is cleared on every
		// resume.
		UserSettingHelper.setHasNewDiscloseMessage(this, false);
		// 在本界面时有新回复, 由本界面拉取
		NewsApplication.getInstance().setDisclosedCallback(new IDisclosedArrive() {
			@Override
			public void hasNewDisclosed(String content) {
				refresh();
			}
		});
	}

	/**
	 * 从服务器拉取最新一条已发送爆料之后的爆料和回复
	 */
	private void refresh() {
		// Only STATUS_SENT items count. Example: sent items at 10:00 and 11:00 plus a failed one
		// at 12:00 give lastDate 11:00. With no sent items lastDate stays null and the task
		// fetches the newest page.
		Date lastDate = null;
		for (DisclosedInfoDTO info : disclosures) {
			if (info.getStatus() == DisclosedInfoDTO.STATUS_SENT
					&& (lastDate == null || info.getCreateDate().after(lastDate))) {
				lastDate = info.getCreateDate();
			}
		}
		// Page size 20, first page 0.
		excuteTask(new GetDiscloseInfoTask(lastDate, 20, 0, new IGetDisclosedInfoResult() {
			@Override
			public void success(List<DisclosedInfoDTO> data) {
				// Cleared again because the replies just fetched are now on screen.
				UserSettingHelper.setHasNewDiscloseMessage(NewsDisclosedActivity.this, false);
				for (final DisclosedInfoDTO info : data) {
					// Each item is checked and then updated or inserted on the database thread;
					// these steps queue up on the single executor while merge below already shows
					// the data.
					RevelationDBHelper.getInstance().contain(info, new QueryCallBack<Boolean>() {
						@Override
						public void finish() {
							if (getData()) {
								RevelationDBHelper.getInstance().update(info);
							} else {
								RevelationDBHelper.getInstance().insert(info);
							}
						}
					});
				}
				merge(data);
			}

			// A failed pull is ignored and the rows already shown stay.
			@Override
			public void fail() {
			}
		}));
	}

	/**
	 * 按id替换或加入列表, 按时间先后排列
	 */
	private void merge(List<DisclosedInfoDTO> data) {
		// Removing by id first lets a server copy replace the local row with the same id, such as
		// a sent item that now has a reply, instead of adding a second row.
		for (DisclosedInfoDTO info : data) {
			remove(info.getId());
			disclosures.add(info);
		}
		// Ascending by createDate, so the newest item is last; every item needs a createDate
		// because compareTo is called on it.
		Collections.sort(disclosures, new Comparator<DisclosedInfoDTO>() {
			@Override
			public int compare(DisclosedInfoDTO a, DisclosedInfoDTO b) {
				return a.getCreateDate().compareTo(b.getCreateDate());
			}
		});
		adapter.notifyDataSetChanged();
	}

	/**
	 * Removes only the first match, which is enough because merge keeps ids unique; an unknown id
	 * changes nothing.
	 */
	private void remove(String id) {
		for (int i = 0; i < disclosures.size(); i++) {
			if (disclosures.get(i).getId().equals(id)) {
				disclosures.remove(i);
				return;
			}
		}
	}

	/**
	 * The row is stored and shown as sending before the request, so it stays on screen even when
	 * the request fails.
	 */
	private void send() {
		String content = editText.getText().toString().trim();
		if (content.length() == 0) {
			return;
		}
		DisclosedInfoDTO info = new DisclosedInfoDTO();
		// The id is made on the device; SendTask.success replaces this row only if the server
		// reply carries the same id.
		info.setId(UUID.randomUUID().toString());
		info.setUserId(userId);
		info.setPaperId(NewsApplication.getDefaultNewsId());
		info.setContent(content);
		info.setCreateDate(new Date());
		info.setStatus(DisclosedInfoDTO.STATUS_SENDING);
		RevelationDBHelper.getInstance().insert(info);
		List<DisclosedInfoDTO> one = new ArrayList<DisclosedInfoDTO>();
		one.add(info);
		merge(one);
		// The box is cleared at once; after a failure the text remains only in the failed row.
		editText.setText("");
		excuteTask(new SendTask(info));
	}

	/**
	 * action runs only on the positive button; cancel just closes the dialog.
	 */
	private void confirm(int messageId, final Runnable action) {
		new AlertDialog.Builder(this).setMessage(messageId)
				.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						action.run();
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	/**
	 * 发送一条爆料, 服务器回复保存后的爆料
	 */
	private class SendTask extends BaseTask {
		private DisclosedInfoDTO info;
		/**
		 * Server copy of the item; info is the local row that is still sending.
		 */
		private DisclosedInfoDTO sent;

		SendTask(DisclosedInfoDTO info) {
			this.info = info;
		}

		@Override
		public void doTask() throws JHException {
			sent = GsonUtil.parseMessage(RequestUtil.request(HttpUtil.SEND_REVELATIONS, info), DisclosedInfoDTO.class);
			// An empty reply counts as failure, so fail marks the row failed.
			if (sent == null) {
				setSuccessFlag(false);
			}
		}

		@Override
		public void success() {
			// The parsed reply's status is not read from JSON and keeps its default 0, which is
			// STATUS_SENT, so the stored and shown row becomes sent.
			RevelationDBHelper.getInstance().update(sent);
			List<DisclosedInfoDTO> one = new ArrayList<DisclosedInfoDTO>();
			one.add(sent);
			merge(one);
		}

		@Override
		public void fail(String errorMessage) {
			// Only the local copy changes; the row stays in the list and shows the failed text.
			info.setStatus(DisclosedInfoDTO.STATUS_FAILED);
			RevelationDBHelper.getInstance().update(info);
			adapter.notifyDataSetChanged();
			showToastShort(getString(R.string.send_fail));
		}
	}

	/**
	 * Request body for both delete calls; id stays null when deleting all.
	 */
	private static class DeleteReq {
		String userId;
		String paperId;
		String id;
	}

	/**
	 * 删除一条(info)或全部(info为null): 已发送的先在服务器删除, 再删本地
	 */
	private class DeleteTask extends BaseTask {
		private DisclosedInfoDTO info;

		DeleteTask(DisclosedInfoDTO info) {
			this.info = info;
		}

		@Override
		public void doTask() throws JHException {
			DeleteReq req = new DeleteReq();
			req.userId = userId;
			req.paperId = NewsApplication.getDefaultNewsId();
			// Delete all always calls the server; a single sending or failed item makes no request
			// and is only removed locally in success.
			if (info == null) {
				RequestUtil.request(HttpUtil.DELETE_ALL_REVELATIONS, req);
			} else if (info.getStatus() == DisclosedInfoDTO.STATUS_SENT) {
				req.id = info.getId();
				RequestUtil.request(HttpUtil.DELETE_REVELATIONS, req);
			}
		}

		@Override
		public void success() {
			// Local rows go only after the server step succeeded, so a network error keeps
			// everything.
			if (info == null) {
				RevelationDBHelper.getInstance().deleteAll(userId);
				disclosures.clear();
			} else {
				RevelationDBHelper.getInstance().delete(info.getId());
				remove(info.getId());
			}
			adapter.notifyDataSetChanged();
			showToastShort(getString(R.string.delete_success));
		}

		@Override
		public void fail(String errorMessage) {
			showToastShort(getString(R.string.delete_fail_check_network_please));
		}
	}

	private class DisclosedAdapter extends BaseAdapter {
		/**
		 * Minute-precision format in the device locale, used for create and reply times.
		 */
		private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

		@Override
		public int getCount() {
			return disclosures.size();
		}

		@Override
		public Object getItem(int position) {
			return disclosures.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position is the id, so ids change whenever the list is re-sorted.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled; every view below is set on each call so nothing of the previous
			// item remains.
			if (convertView == null) {
				convertView = View.inflate(NewsDisclosedActivity.this, R.layout.activity_disclosed_item, null);
			}
			DisclosedInfoDTO info = disclosures.get(position);
			((TextView) convertView.findViewById(R.id.user_sended_content_right)).setText(info.getContent());
			String time;
			// Sending and failed rows show a status text instead of the time.
			if (info.getStatus() == DisclosedInfoDTO.STATUS_SENDING) {
				time = getString(R.string.is_sending);
			} else if (info.getStatus() == DisclosedInfoDTO.STATUS_FAILED) {
				time = getString(R.string.send_fail);
			} else {
				time = format.format(info.getCreateDate());
			}
			((TextView) convertView.findViewById(R.id.user_sended_time_right)).setText(time);
			TextView replyContent = (TextView) convertView.findViewById(R.id.reply_content_left);
			TextView replyTime = (TextView) convertView.findViewById(R.id.reply_time_left);
			// Reply views are hidden when the reply is null or empty and shown otherwise.
			int visibility = TextUtils.isEmpty(info.getReplyContent()) ? View.GONE : View.VISIBLE;
			replyContent.setVisibility(visibility);
			replyTime.setVisibility(visibility);
			replyContent.setText(info.getReplyContent());
			replyTime.setText(info.getReplyDate() == null ? "" : format.format(info.getReplyDate()));
			return convertView;
		}
	}
}
