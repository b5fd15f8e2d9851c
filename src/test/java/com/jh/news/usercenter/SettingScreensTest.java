/*
 * Opens each screen reached from settings, with ANNA signed in and the seed server data, and
 * checks what it loads and writes. Covered are the image-loading choice in UserSettingHelper,
 * favourites and own comments listed from the server, a name change saved at the server, and the
 * organisation name. Lists and texts fill in from background requests, so the tests wait on
 * adapter counts or text before asserting.
 */
package com.jh.news.usercenter;

import static com.jh.news.com.utils.StartTests.ANNA;
import static com.jh.news.com.utils.StartTests.signIn;
import static com.jh.news.news.activity.ArticleTests.BRIDGE;
import static com.jh.news.v4.HomeTests.text;
import static com.jh.news.v4.HomeTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import com.google.gson.JsonObject;
import com.jh.news.R;
import com.jh.news.more.activity.PhotoLoadManagerActivity;
import com.jh.news.news.activity.ArticleTests;
import com.jh.news.news.activity.MyCommentNewActivity1;
import com.jh.news.news.activity.MyFavouriteActivity;
import com.jh.news.news.activity.NewsContentActivity;
import com.jh.news.org.GetOrgInfoActivity;
import com.jh.news.server.NewsServer;
import com.jh.news.usercenter.activity.PersonalInfomationActivity;
import com.jh.news.usercenter.model.UserSettingHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The screens settings opens: image loading, my favourites, my comments, personal information, organisation. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    @Before
    public void setUp() throws Exception {
        ArticleTests.setUp();
        // Every test runs signed in as ANNA, so the favourites, comments and personal data read
        // below are hers.
        signIn(ANNA);
    }

    @Test
    public void imageLoadingMode() {
        PhotoLoadManagerActivity a = Robolectric.buildActivity(PhotoLoadManagerActivity.class).setup().get();
        // Choosing only-Wi-Fi sets that flag to 1 and the other two modes to 0, so their sum is
        // checked as one value. Only the chosen row's tick is visible.
        a.findViewById(R.id.onlywifiimage_rl).performClick();
        assertEquals(1, UserSettingHelper.getLoadImageType_onlywifi(a));
        assertEquals(0, UserSettingHelper.getLoadPicWhenReadNews_always(a) + UserSettingHelper.getLoadImageType_noAlways(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.onlywifiimage).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.alwaysimage).getVisibility());
    }

    @Test
    public void myFavouritesOpenAsFavourites_myComments() throws Exception {
        // The favourite is added straight to the server's list before the screen opens, so the
        // screen has to fetch it from there.
        JsonObject fav = new JsonObject();
        fav.addProperty("userId", ANNA);
        fav.addProperty("newsId", BRIDGE);
        fav.addProperty("favoriteDate", "2024-06-01 08:00:00");
        NewsServer.list("favorites").add(fav);
        MyFavouriteActivity f = Robolectric.buildActivity(MyFavouriteActivity.class).setup().get();
        ListView favs = (ListView) f.findViewById(R.id.activity_my_favourite_listview);
        waitFor(() -> favs.getAdapter().getCount() == 1);
        // Tapping the favourite opens the article with fromWhere set to FROM_FAV. In that mode an
        // article the server no longer has ends the screen with a deleted result.
        favs.performItemClick(null, 0, 0);
        assertEquals(NewsContentActivity.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
        assertEquals(NewsContentActivity.FROM_FAV, NewsContentActivity.fromWhere);
        assertEquals(BRIDGE, NewsContentActivity.newsContentObj.getNewsId());

        MyCommentNewActivity1 c = Robolectric.buildActivity(MyCommentNewActivity1.class).setup().get();
        ListView mine = (ListView) c.findViewById(R.id.activity_mycomment_refresh_list);
        waitFor(() -> mine.getAdapter().getCount() == 2);
        // The row is built by calling the adapter's getView directly with a throwaway parent. The
        // first of Anna's two comments belongs to the playground article.
        View row = mine.getAdapter().getView(0, null, new FrameLayout(c));
        assertEquals("Council approves budget for three new playgrounds", text(row, R.id.news_comment_list_name));
    }

    @Test
    public void personalInformation_nameChanged_organisation() throws Exception {
        PersonalInfomationActivity p = Robolectric.buildActivity(PersonalInfomationActivity.class).setup().get();
        View root = p.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.activity_user_setting_tvname).equals("Anna Berg"));
        // The name dialog's view is the EditText itself. Confirming sends the new name, which then
        // shows on screen and in the server's user record.
        p.findViewById(R.id.activity_user_setting_name).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Anna B.");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(root, R.id.activity_user_setting_tvname).equals("Anna B."));
        assertEquals("Anna B.", NewsServer.str(NewsServer.find("users", "userId", ANNA), "name"));

        GetOrgInfoActivity o = Robolectric.buildActivity(GetOrgInfoActivity.class).setup().get();
        waitFor(() -> text(o.getWindow().getDecorView(), R.id.org_name).equals("City Morning News Ltd."));
    }
}
