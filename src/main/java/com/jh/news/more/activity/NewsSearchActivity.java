/*
 * Search screen that sends the typed query to NewsSearchTask one page at a time and shows the
 * results in a list. The search button starts a fresh search from page 1 behind a waiting dialog.
 * Pulling the footer asks for the next page of the same query. Both paths go through doSearch,
 * whose callback either replaces or appends to newsList, which the adapter wraps directly.
 * countPageIndex and addMore are the state shared between the listeners and the callback, and the
 * page only moves forward when a request returns rows.
 */
package com.jh.news.more.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.MaxnumTextWatcher;
import com.jh.common.about.view.PullToRefreshView;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.search.view.SearchEditText;
import com.jh.news.R;
import com.jh.news.favor.controller.IAddResult;
import com.jh.news.news.activity.NewsContentActivity;
import com.jh.news.news.adapter.NewsSearchAdapter;
import com.jh.news.news.model.ReturnNewsDTO;
import com.jh.news.news.model.ReturnNewsListDTO;
import com.jh.news.praise.controller.NewsSearchTask;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchActivity extends SearchEditTextActivity {

    // 数据显示的集合
    private List<ReturnNewsDTO> newsList = new ArrayList<ReturnNewsDTO>();
    // 临时存放数据的集合
    private List<ReturnNewsDTO> tempList = new ArrayList<ReturnNewsDTO>();
    // 刷新的控件
    private PullToRefreshView refreshView;
    // 是否点击加载更多
    private boolean addMore;
    private EditText searchNewsEditText;
    private String searchContent;
    private String lastSearchContent;
    private NewsSearchAdapter adapter;
    // 搜索类
    private NewsSearchTask newsSearchTask;

    private LinearLayout include_nav_return_layout;
    private ProgressDialog dialog;
    /**
     * The page sent with the next request. The search button resets it to 1 and each non-empty
     * result adds 1, so after a first page of results a footer load asks for page 2.
     */
    private int countPageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_search);
        include_nav_return_layout = (LinearLayout) findViewById(R.id.activity_news_search_titlebar);
        if (include_nav_return_layout != null) {
            initTitleBar(include_nav_return_layout);
        }
        ImageView voiceBtn = (ImageView) findViewById(R.id.activity_news_search_voice);
        searchNewsEditText = (EditText) findViewById(R.id.activity_news_search_text);
        Button search = (Button) findViewById(R.id.activity_news_search_save);
        ListView listView = (ListView) findViewById(R.id.activity_news_search_list);
        refreshView = (PullToRefreshView) findViewById(R.id.addmore);
        refreshView.setVisibility(View.VISIBLE);
        refreshView.setNoRefresh(true);

        // 列表
        listView.setVisibility(View.VISIBLE);
        if (adapter == null) {
            // The adapter holds newsList itself, so the callback changes that list in place and
            // calls notifyDataSetChanged instead of building a new adapter.
            adapter = new NewsSearchAdapter(NewsSearchActivity.this, newsList);
        }
        listView.setAdapter(adapter);
        refreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {

            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                if (searchContent == null || "".equals(searchContent)) {
                    refreshView.onFooterRefreshComplete();
                    return;
                }
                // 加载更多
                addMore = true;
                // Footer loads reuse the last searchContent submitted with the button, not what is
                // typed now. If nothing has been searched yet, no request is sent (above).
                doSearch(searchContent);

            }
        });
        // 搜索
        search.setVisibility(View.VISIBLE);
        searchNewsEditText.addTextChangedListener(new MaxnumTextWatcher(50,this));

        setEditText(searchNewsEditText);
        voiceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchEditText.getInstance(NewsSearchActivity.this)
                        .startSoundSearch();
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input of only spaces counts as empty and sends no
                // request.
                searchContent = searchNewsEditText.getText().toString().trim();
                if ("".equals(searchContent)) {
                    Toast.makeText(NewsSearchActivity.this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // 显示等待Dialog
                    showWaitingDialog();
                    // 清空页码
                    countPageIndex = 1;
                    // 执行搜索
                    doSearch(searchContent);
                }
            }
        });
        // 列表
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Only the tapped article is passed, at index 0, so the detail screen gets a
                // one-item list rather than the whole result set.
                List<ReturnNewsDTO> allNews = new ArrayList<ReturnNewsDTO>();
                ReturnNewsDTO returnNewsDTO = newsList.get(arg2);
                allNews.add(returnNewsDTO);
                NewsContentActivity.startNewsContentActivity(NewsSearchActivity.this,
                        allNews, 0, "详情", "fromsearch", 100);
            }
        });
    }
    private void doSearch(String searchCon) {
        if (addMore) {
            // A footer load writes the last submitted query back into the box, replacing any
            // unsent edit, so the box matches the results being extended.
            searchNewsEditText.setText(searchCon);
        }
        // countPageIndex is read here when the task is built, so the request uses the page that is
        // current at this call.
        newsSearchTask = new NewsSearchTask(this, searchCon,
                new IAddResult() {

                    @Override
                    public void success(Object object) {// 操作成功
                        ReturnNewsListDTO returnPartListDTO = (ReturnNewsListDTO) object;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        tempList = returnPartListDTO.getNewsInfoDTOs();

                        // A footer result is appended to what is already shown. An empty page
                        // leaves both the list and the page number unchanged, so the next pull
                        // asks for the same page again.
                        if (addMore) {
                            refreshView.onFooterRefreshComplete();
                            addMore = false;
                            if (tempList.size() == 0) {
                                showToast("没有更多文章了...");
                            } else {
                                newsList.addAll(tempList);
                                // 有新数据时才增加页码
                                countPageIndex++;
                            }
                        } else {
                            // A new search with no hits clears the old results, so an earlier
                            // query's list does not stay on screen.
                            if (tempList.size() == 0) {
                                showToast(getString(R.string.no_news));
                                newsList.clear();
                            } else {
                                newsList.clear();
                                newsList.addAll(tempList);
                                // Example: a search returning 10 rows moves the page from 1 to 2,
                                // and a following footer load returning 10 more moves it to 3.
                                countPageIndex++;
                            }

                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(Object object) {// 操作失败
                        // On failure the page number is unchanged, so pulling again retries the
                        // same page.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (addMore) {
                            refreshView.onFooterRefreshComplete();
                            addMore = false;
                        }
                        showNetError();
                    }
                },
                countPageIndex);
        excuteTask(newsSearchTask);
    }

    /**
     * @description 显示正在加载
     */
    private void showWaitingDialog() {
        // A new dialog is made for each button search. The field keeps the latest one so that
        // either callback can dismiss it.
        dialog = new ProgressDialog(this, getString(R.string.is_loading), true);
        dialog.show();
    }
    /**
     * @description 设置titlebar
     */
    private void initTitleBar(View view) {
        TextView title = (TextView) view.findViewById(R.id.include_nav_textview_title);
        Button leftBtn = (Button) view.findViewById(R.id.include_nav_button_return);
        title.setText(getString(R.string.news_search));
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The soft keyboard is hidden using the back button's window token before the
                // activity finishes.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(leftBtn.getWindowToken(), 0);
                finish();
            }
        });
    }

    public void showNetError() {
        Toast.makeText(this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
    }
}
