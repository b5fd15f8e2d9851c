/*
 * Draws one comment row with a name, a time and the content. Which name appears depends on
 * showNewsTitle. The list is shared by reference with the owning screen, which changes it and then
 * calls notifyDataSetChanged.
 */
package com.jh.news.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.news.R;
import com.jh.news.com.model.SmileyParser;
import com.jh.news.news.model.ReturnCommentDTO;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 评论列表：评论人（我的评论中为新闻标题）、时间、内容
 */
public class CommentListAdapter extends BaseAdapter {

	private Context context;
	private List<ReturnCommentDTO> comments;
	/**
	 * When true, each row shows the news title, as on the user's own comments screen. When false,
	 * it shows the commenter's name.
	 */
	private boolean showNewsTitle;
	/**
	 * Each adapter has its own formatter, which is used only from getView.
	 */
	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public CommentListAdapter(Context context, List<ReturnCommentDTO> comments, boolean showNewsTitle) {
		this.context = context;
		this.comments = comments;
		this.showNewsTitle = showNewsTitle;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are inflated against the parent without attaching, and convertView is reused
			// when the list supplies one.
			convertView = LayoutInflater.from(context).inflate(R.layout.news_comment_list_child, parent, false);
		}
		ReturnCommentDTO comment = comments.get(position);
		String name = showNewsTitle ? comment.getNewsTitle() : comment.getUserName();
		// The anonymous fallback applies only in name mode. An empty user name becomes the
		// location, or an empty string when the location is null, followed by the none_name_person
		// text.
		if (!showNewsTitle && TextUtils.isEmpty(name)) {
			name = (comment.getLocation() == null ? "" : comment.getLocation())
					+ context.getString(R.string.none_name_person);
		}
		((TextView) convertView.findViewById(R.id.news_comment_list_name)).setText(name);
		((TextView) convertView.findViewById(R.id.news_comment_list_time)).setText(
				comment.getCommentTime() == null ? "" : format.format(comment.getCommentTime()));
		((TextView) convertView.findViewById(R.id.news_comment_list_content)).setText(
				SmileyParser.getInstance().replace(comment.getContent()));
		return convertView;
	}
}
