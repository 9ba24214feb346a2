/*
 * Robolectric tests that drive the study screens of MainActivity from start to finish, with data
 * served by the test server. openStudy builds the activity, logs in as student when the login page
 * shows, and selects the study tab; openCourse then goes from the course row through the chapter
 * list into the course screen. Each step clicks real views and dialogs and then polls with
 * TestServer.waitFor until the screen or a view model value changes. shown() always reads the
 * host's current destination, and the find/child/page helpers look through that destination's
 * child fragments. The server starts once per class, so its data carries over from test to test,
 * and several tests end by playing lesson 1002 again.
 */
package com.solronia.jetpackmvvm.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.solronia.jetpackmvvm.state.ResultState;
import com.solronia.jetpackmvvm.study.app.AppScopeKt;
import com.solronia.jetpackmvvm.study.app.event.EventViewModel;
import com.solronia.jetpackmvvm.study.app.weight.customview.VideoPlayer;
import com.solronia.jetpackmvvm.study.data.model.newbean.AndroidInterface;
import com.solronia.jetpackmvvm.study.data.model.newbean.VideoDetailResponse;
import com.solronia.jetpackmvvm.study.databinding.FragmentCourseBinding;
import com.solronia.jetpackmvvm.study.databinding.FragmentLoginBindingImpl;
import com.solronia.jetpackmvvm.study.databinding.FragmentMyCourseListBinding;
import com.solronia.jetpackmvvm.study.ui.activity.MainActivity;
import com.solronia.jetpackmvvm.study.ui.fragment.MainFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.course.CourseFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.course.MyCourseFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.coursedetail.CourseBookFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.coursedetail.CourseDetailFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.coursedetail.CourseDetailListFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.coursedetail.CourseNoteFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.coursedetail.CourseQuestionDetailFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.coursedetail.CourseQuestionFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.coursehistory.HistoryFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.coursehistory.HistoryListFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.courselist.CourseListFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.courselist.MyCourseListFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.coursenote.NoteFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.coursenote.NoteListFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.coursequestion.QuestionFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.coursequestion.QuestionListFragment;
import com.solronia.jetpackmvvm.study.ui.fragment.login.LoginFragment;
import com.solronia.yitongjiaoyu.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;

import kotlinx.coroutines.Job;

import stubserver.TestServer;
import usercache.UserManager;

/** MVVM study screens (logged in as student): chapter list, course video, catalogue, a lesson downloaded from the catalogue, course notes and questions, handouts, history, my notes, my questions. */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    /**
     * Set again by every openStudy call. A test that opens the app twice destroys the earlier
     * activity itself, because closeMain only destroys the one held here at the end.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Found in openStudy. It is usable only after that call, and shown(), find() and page() all
     * read the current fragment through it.
     */
    private NavHostFragment host;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test in the class. The counts the tests wait for (one course row,
        // three chapter rows, five catalogue rows) come from this server's data.
        TestServer.get();
    }

    @After
    public void closeMain() {
        // Each test reaches openStudy, either directly or through openCourse, so controller is
        // always set here. Only the most recent activity gets destroyed.
        controller.pause().stop().destroy();
    }

    @Test
    public void chapterListShowsProgressAndTheLastStudiedLesson() {
        openStudy();
        // page() searches two levels: the main destination's pages, then their child pages.
        MyCourseFragment courses = page(MyCourseFragment.class);
        RecyclerView list = courses.getBinding().recyclerView;
        // The single course row. Its button2 opens the chapter list.
        TestServer.waitFor("my courses", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.button2).performClick();
        TestServer.waitFor("chapter list", () -> shown() instanceof CourseListFragment);
        // Index 0 selects the first MyCourseListFragment that already has a view, in the fragment
        // manager's order.
        MyCourseListFragment bought = child(MyCourseListFragment.class, 0);
        FragmentMyCourseListBinding chapters = bought.getBinding();
        // Three rows: the checks below read the progress text of row 1 and the content1 label of
        // row 2.
        TestServer.waitFor("chapters", () -> chapters.recyclerView.getChildCount() == 3);
        assertEquals(View.VISIBLE, chapters.contentLayout.getVisibility());
        assertEquals("建设工程经济", chapters.titleText.getText().toString());
        assertTrue(chapters.title1Text.getText().toString().startsWith("1."));
        assertTrue(text(chapters.recyclerView.getChildAt(1), R.id.study).startsWith("已学习:"));
        assertEquals("直播课程", text(chapters.recyclerView.getChildAt(2), R.id.content1));
    }

    @Test
    public void historySeparatesStudyingFromFinished() {
        // fun1 on the study page leads to the history screen.
        openStudy().fun1.performClick();
        TestServer.waitFor("history", () -> shown() instanceof HistoryFragment);
        // Tab 0 holds the courses still being studied.
        RecyclerView studying = child(HistoryListFragment.class, 0).getBinding().recyclerView;
        TestServer.waitFor("studying", () -> studying.getChildCount() == 1);
        assertTrue(text(studying.getChildAt(0), R.id.textView4).startsWith("上次学习：1."));
        ((HistoryFragment) shown()).getBinding().includeViewpager.viewPager.setCurrentItem(1, false);
        // child counts only list fragments whose view exists. Index 1 can therefore be found only
        // after the pager moves to page 1 and builds that page's view.
        RecyclerView finished = child(HistoryListFragment.class, 1).getBinding().recyclerView;
        TestServer.waitFor("finished", () -> finished.getChildCount() == 1);
        assertEquals("建设工程法规", text(finished.getChildAt(0), R.id.textView2));
        // A finished course shows full progress in its process_num label.
        assertEquals("100%", text(finished.getChildAt(0), R.id.process_num));
    }

    @Test
    public void myNotesByCourseAreEditedAndDeleted() {
        openStudy().fun3.performClick();
        // Both category tabs must be attached before index 0 is taken. Otherwise the first match
        // could change as pages are added.
        TestServer.waitFor("notes", () -> shown() instanceof NoteFragment
                && shown().getChildFragmentManager().getFragments().size() == 2);
        NoteListFragment first = child(NoteListFragment.class, 0);
        RecyclerView notes = first.getBinding().recyclerView;
        TestServer.waitFor("first category", () -> notes.getChildCount() == 1);
        assertEquals("复利终值 F=P(1+i)^n", text(notes.getChildAt(0), R.id.content));

        notes.getChildAt(0).findViewById(R.id.edit).performClick();
        // The edit button on the row opens an AlertDialog, and the dialog's own EditText also has
        // the id edit.
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit)).setText("");
        // The confirm button is clicked while the note text is empty.
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After the looper runs, the update result LiveData is still unset, so an empty edit never
        // reaches an update.
        assertEquals(null, first.getViewMode().getUpdateResult().getValue());
        notes.getChildAt(0).findViewById(R.id.edit).performClick();
        edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit)).setText("年金现值");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the rebound row shows the new text.
        TestServer.waitFor("edited", () -> "年金现值".equals(text(notes.getChildAt(0), R.id.content)));
        // Editing the text keeps the note's public label.
        assertEquals("公开笔记", text(notes.getChildAt(0), R.id.is_public));

        notes.getChildAt(0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row disappears once the server answers and the list reloads.
        TestServer.waitFor("deleted", () -> notes.getChildCount() == 0);
    }

    @Test
    public void myQuestionsAnsweredAndWaitingOpenTheirDetail() {
        // fun2 on the study page leads to my questions.
        openStudy().fun2.performClick();
        TestServer.waitFor("questions", () -> shown() instanceof QuestionFragment);
        // Tab 0 lists the answered questions.
        RecyclerView answered = child(QuestionListFragment.class, 0).getBinding().recyclerView;
        TestServer.waitFor("answered", () -> answered.getChildCount() == 1);
        ((QuestionFragment) shown()).getBinding().includeViewpager.viewPager.setCurrentItem(1, false);
        // As with history, index 1 becomes visible to child() only after page 1's view is built.
        RecyclerView waiting = child(QuestionListFragment.class, 1).getBinding().recyclerView;
        TestServer.waitFor("waiting", () -> waiting.getChildCount() >= 1);
        // A question that is still waiting shows 待回复 in its answer label.
        assertEquals("待回复", text(waiting.getChildAt(0), R.id.answer));
        ((QuestionFragment) shown()).getBinding().includeViewpager.viewPager.setCurrentItem(0, false);
        // The row click comes soon after the study tab's navigation. Sleeping past the double-tap
        // interval lets the click navigate.
        pause();
        // Clicking the row opens that question's detail destination.
        answered.getChildAt(0).performClick();
        TestServer.waitFor("detail", () -> shown() instanceof CourseQuestionDetailFragment);
        View detail = shown().getView();
        // The detail view shows the question in content and the reply in second_content.
        assertEquals("名义利率和实际利率怎么换算？", text(detail, R.id.content));
        assertEquals("实际利率 = (1+r/m)^m - 1", text(detail, R.id.second_content));
    }

    @Test
    public void lessonPlaysFromItsSavedSecondAndSavesProgress() {
        // openCourse resumes lesson 1002, the last studied lesson.
        CourseDetailFragment detail = openCourse();
        VideoPlayer player = detail.getBinding().player;
        TestServer.waitFor("lesson 1002 plays", () -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        // 120_000 ms is 120 s. Playback resumed from the saved position, not from 0.
        assertTrue(player.getCurrentPositionWhenPlaying() >= 120_000);
        // The video save result turns into a Success once the playing lesson's progress has been
        // sent and answered.
        TestServer.waitFor("progress saved",
                () -> detail.getDetailViewModel().getVideoSaveResult().getValue() instanceof ResultState.Success);
    }

    @Test
    public void choosingALessonInTheCataloguePlaysIt() {
        CourseDetailFragment detail = openCourse();
        // Waits for the five catalogue rows and for row 1 to be laid out, with the list scrolled
        // to the top.
        RecyclerView lessons = catalogue("catalogue", 1);
        assertEquals("1.1 利息的计算", text(lessons.getChildAt(1), R.id.title));
        // Waits for the course screen's own load of 1002 to finish before clicking, so that load
        // cannot replace 1001 afterwards.
        loaded(detail);
        lessons.getChildAt(1).performClick();
        // lesson() returns 0 until the video data is a Success with id 1001, so the wait keeps
        // polling through loading states.
        TestServer.waitFor("lesson 1001", () -> lesson(detail) == 1001);
    }

    @Test
    public void aLessonPlayedToItsEndCountsDownToTheNextLessonWhichPlaysAndIsMarked() {
        CourseDetailFragment detail = openCourse();
        VideoPlayer player = detail.getBinding().player;
        // Lesson 1001 is now half a second before its end.
        RecyclerView lessons = toTheEndOf1001(detail);
        // After completion the next-play layout shows a countdown. The pattern needs exactly one
        // digit, as in 下一讲 3s.
        TestServer.waitFor("下一讲 Ns", () -> player.getNextPlayLayout().getVisibility() == View.VISIBLE
                && player.getNextTimeButton().getText().toString().matches("下一讲 \\ds"));
        // During the countdown the player stays in the auto-complete state.
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, player.getCurrentState());
        // Both the countdown button and the replay button show while the countdown runs.
        TestServer.assertShown(player.getNextTimeButton(), player.getNextReplayButton());
        // When the countdown ends, lesson 1002 loads and plays, and the countdown layout hides.
        TestServer.waitFor("lesson 1002 plays", () -> lesson(detail) == 1002 && player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        assertEquals(View.GONE, player.getNextPlayLayout().getVisibility());
        // Gives the catalogue adapter time to rebind the row colours.
        idle();
        // Row 2 (lesson 1002, now playing) takes the highlight colour, and row 1 (lesson 1001)
        // returns to dark grey.
        assertEquals(Color.rgb(0x1E, 0x88, 0xE5), ((TextView) lessons.getChildAt(2).findViewById(R.id.title)).getCurrentTextColor());
        assertEquals(Color.DKGRAY, ((TextView) lessons.getChildAt(1).findViewById(R.id.title)).getCurrentTextColor());
        progressSaved(detail); // lesson 1002 is the last studied again, as the other tests find it
    }

    @Test
    public void replayPlaysTheEndedLessonAgainFromTheStartAndWithoutAutoNextALessonStopsAtItsEnd() {
        CourseDetailFragment detail = openCourse();
        VideoPlayer player = detail.getBinding().player;
        toTheEndOf1001(detail);
        // Only the countdown layout is awaited here, because replay is clicked during the
        // countdown.
        TestServer.waitFor("下一讲 Ns", () -> player.getNextPlayLayout().getVisibility() == View.VISIBLE);
        player.getNextReplayButton().performClick();
        // Replay restarts at once, at position 0.
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals(0, player.getCurrentPositionWhenPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // past the countdown
        // The countdown did not go on to 1002, because replay cancelled it.
        assertEquals(1001, lesson(detail));

        // Opens the player's more menu, which holds the next-play choices.
        player.getMoreScaleText().performClick();
        player.getNextGroup().findViewById(R.id.next2).performClick(); // 不连续播放
        // Seeks to 500 ms before the end again, now with auto-next turned off.
        player.getGSYVideoManager().seekTo(player.getDuration() - 500);
        // Six seconds is far more than the half second left, so the lesson has certainly ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, player.getCurrentState());
        // The position stays at the full duration and does not rewind.
        assertEquals(player.getDuration(), player.getCurrentPositionWhenPlaying());
        // With auto-next off, no countdown appears and lesson 1001 stays loaded.
        assertEquals(View.GONE, player.getNextPlayLayout().getVisibility());
        assertEquals(1001, lesson(detail));
        playFromTheCatalogue(detail, 2, 1002, false); // the last studied again
    }

    /** Chooses lesson 1001 in the catalogue and seeks it to half a second before its end. */
    private RecyclerView toTheEndOf1001(CourseDetailFragment detail) {
        // Row 1 is lesson 1001.
        RecyclerView lessons = catalogue("catalogue", 1);
        loaded(detail);
        lessons.getChildAt(1).performClick();
        TestServer.waitFor("lesson 1001", () -> lesson(detail) == 1001);
        VideoPlayer player = detail.getBinding().player;
        // Seeks to half a second before the end, so callers see the lesson complete almost at once
        // without playing it through.
        player.getGSYVideoManager().seekTo(player.getDuration() - 500);
        return lessons;
    }

    /** Waits until the course screen has no request of its own running: a lesson still loading would replace the one chosen. */
    private static void loaded(CourseDetailFragment detail) {
        // The Job of the view model's scope. Every coroutine launched in viewModelScope is one of
        // its children while it runs, and the same Job lasts as long as the view model.
        Job requests = ViewModelKt.getViewModelScope(detail.getDetailViewModel()).getCoroutineContext().get(Job.Key);
        // Completed children are removed from a Job, so an empty child sequence means no request
        // of the screen is still running.
        TestServer.waitFor("the lesson loaded", () -> !requests.getChildren().iterator().hasNext());
    }

    /** The id of the lesson that the course screen loaded last. */
    private static int lesson(CourseDetailFragment detail) {
        // The value can be unset, loading, an error or a Success. Only a Success holds a lesson.
        Object data = detail.getDetailViewModel().getVideoData().getValue();
        // Any other state gives 0, which never matches a real id, so waits on an id keep polling.
        return data instanceof ResultState.Success ? ((ResultState.Success<VideoDetailResponse>) data).getData().getId() : 0;
    }

    @Test
    public void theMyCourseRowFollowsTheStudy() {
        // Plays lesson 1001 from its start so that it becomes the last studied lesson.
        playFromTheCatalogue(openCourse(), 1, 1001, true);
        // Destroyed by hand because openStudy replaces controller. A new activity then loads the
        // course row from the server again.
        controller.pause().stop().destroy();
        openStudy();
        RecyclerView courses = page(MyCourseFragment.class).getBinding().recyclerView;
        // The course row shows 上次学习： followed by the title of the last studied lesson.
        TestServer.waitFor("my course row", () -> courses.getChildCount() == 1
                && "上次学习：1.1 利息的计算".equals(text(courses.getChildAt(0), R.id.textView4)));
        // This activity is also destroyed before openCourse builds the next one.
        controller.pause().stop().destroy();
        playFromTheCatalogue(openCourse(), 2, 1002, false); // lesson 1002 is the last studied again, as the other tests find it
    }

    /** Plays the catalogue's lesson at the position (from its saved second, or from its start) until its progress is saved. */
    private void playFromTheCatalogue(CourseDetailFragment detail, int position, int id, boolean fromTheStart) {
        // Waits for the row at this position before clicking it.
        RecyclerView lessons = catalogue("catalogue", position);
        // Waits for the course's own request for 1002 to finish so that it cannot override the
        // chosen lesson.
        loaded(detail);
        lessons.getChildAt(position).performClick();
        // The wait's label includes the id, as in "lesson 1002".
        TestServer.waitFor("lesson " + id, () -> lesson(detail) == id);
        if (fromTheStart) { // a lesson studied to its end would end at once and go on to the next
            detail.getBinding().player.getGSYVideoManager().seekTo(0);
        }
        // Waits for two progress saves, so the saved progress belongs to this lesson.
        progressSaved(detail);
    }

    /** Waits for two answers to the saves of the playing lesson's progress. */
    private static void progressSaved(CourseDetailFragment detail) {
        for (int save = 0; save < 2; save++) { // the first answer may still be of the lesson that played before
            // Remembers the current result object, so the wait can tell when a newer answer
            // arrives.
            Object before = detail.getDetailViewModel().getVideoSaveResult().getValue();
            // The check compares identities, so a new answer counts even if it equals the old one,
            // as long as it is a Success.
            TestServer.waitFor("its progress saved", () -> detail.getDetailViewModel().getVideoSaveResult().getValue() != before
                    && detail.getDetailViewModel().getVideoSaveResult().getValue() instanceof ResultState.Success);
        }
    }

    @Test
    public void courseNotesAreWrittenEditedAndDeletedAndAnEmptyOneIsRefused() {
        CourseDetailFragment detail = openCourse();
        // The note takes its video position from the playing lesson, so the test first waits until
        // 1002 plays.
        TestServer.waitFor("lesson 1002 plays", () -> detail.getBinding().player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        // Tab 2 of the course screen holds the notes.
        detail.getBinding().viewPager.setCurrentItem(2, false);
        CourseNoteFragment notes = fragment(CourseNoteFragment.class);
        RecyclerView list = notes.getBinding().recyclerView;
        // The note button opens a write dialog, which is confirmed with no text.
        notes.getBinding().note.performClick();
        AlertDialog write = (AlertDialog) ShadowDialog.getLatestDialog();
        write.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The save result is still null, so an empty note is refused before any save.
        assertEquals(null, notes.getMViewModel().getSaveNoteResult().getValue());
        notes.getBinding().note.performClick();
        write = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.edit)).setText("等值公式");
        write.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new note appears as the only row.
        TestServer.waitFor("note written", () -> list.getChildCount() == 1);
        // Lesson 1002 resumes in minute two, so the note's video position begins with 02:. The
        // actual text serves as the failure message.
        assertTrue(text(list.getChildAt(0), R.id.from), text(list.getChildAt(0), R.id.from).startsWith("视频位置：02:"));

        list.getChildAt(0).findViewById(R.id.edit).performClick();
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit)).setText("等值换算");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the single row to show the edited content.
        TestServer.waitFor("note edited", () -> list.getChildCount() == 1 && "等值换算".equals(text(list.getChildAt(0), R.id.content)));
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Checks the view model instead of the rows: the delete must answer with a Success, and
        // the reloaded note list must be an empty Success.
        TestServer.waitFor("note deleted", () -> notes.getMViewModel().getDeleteNoteResult().getValue() instanceof ResultState.Success
                && notes.getMViewModel().getNoteData().getValue() instanceof ResultState.Success
                && ((List<?>) ((ResultState.Success<?>) notes.getMViewModel().getNoteData().getValue()).getData()).isEmpty());
    }

    @Test
    public void aQuestionAboutTheLessonIsAskedAndListed() {
        // Tab 1 of the course screen holds the questions about the lesson.
        openCourse().getBinding().viewPager.setCurrentItem(1, false);
        CourseQuestionFragment questions = fragment(CourseQuestionFragment.class);
        RecyclerView list = questions.getBinding().recyclerView;
        // The lesson already has one question, and it is still waiting.
        TestServer.waitFor("questions", () -> list.getChildCount() == 1);
        assertEquals("待回复", text(list.getChildAt(0), R.id.answer));
        // This button opens the ask dialog.
        questions.getBinding().button.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edit)).setText("年金终值怎么算？");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Counts adapter items, because the new row may be off screen and so not yet a child view.
        TestServer.waitFor("asked", () -> list.getAdapter().getItemCount() == 2);
        // Scrolls the new item into view so it is laid out.
        list.scrollToPosition(1);
        // After the scroll, the last child that is laid out is the new question.
        TestServer.waitFor("the question", () -> "年金终值怎么算？".equals(text(list.getChildAt(list.getChildCount() - 1), R.id.content)));

        // its detail and back: the course screen's view is made again, with its four tabs
        pause();
        // Clicking the question opens its detail destination.
        list.getChildAt(list.getChildCount() - 1).performClick();
        TestServer.waitFor("detail", () -> shown() instanceof CourseQuestionDetailFragment);
        // Goes back to the course screen through the navigation controller.
        host.getNavController().navigateUp();
        // The course screen's fragment gets a new view on return, so the test waits until the view
        // exists.
        TestServer.waitFor("course again", () -> shown() instanceof CourseDetailFragment && shown().getView() != null);
        CourseDetailFragment detail = (CourseDetailFragment) shown();
        // The rebuilt pager still has all four tabs.
        assertEquals(4, detail.getBinding().viewPager.getAdapter().getItemCount());
        // The test ends only after the course's requests have finished.
        loaded(detail);
    }

    @Test
    public void theHandoutPageMovesAndPausesTheVideoAndOpensTheNotes() {
        CourseDetailFragment detail = openCourse();
        VideoPlayer player = detail.getBinding().player;
        // Waits until playback runs, so the seek and pause act on a playing video.
        TestServer.waitFor("playing", () -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING);
        // Tab 3 holds the handout.
        detail.getBinding().viewPager.setCurrentItem(3, false);
        // The handout's WebView is the first child of its webContent group.
        WebView web = (WebView) ((ViewGroup) fragment(CourseBookFragment.class).getBinding().webContent).getChildAt(0);
        // Robolectric's WebView shadow records every object passed to addJavascriptInterface under
        // its name. This reads the object registered as "android".
        AndroidInterface page = (AndroidInterface) shadowOf(web).getJavascriptInterface("android");
        page.seekVideo("150.5"); // a point of the handout, in the minute where the other tests find lesson 1002
        // 150.5 s gives 150500 ms, and integer division by 1000 gives 150.
        TestServer.waitFor("at second 150", () -> player.getCurrentPositionWhenPlaying() / 1000 == 150);
        page.pauseVideo();
        // openNotes has to switch the pager to the notes tab, while the video stays paused.
        page.openNotes();
        TestServer.waitFor("paused on notes", () -> player.getCurrentState() == GSYVideoView.CURRENT_STATE_PAUSE
                && detail.getBinding().viewPager.getCurrentItem() == 2);
    }

    @Test
    public void aLessonDownloadedFromTheCatalogueIsRecordedAndPlaysFromItsFileWhenTheCourseIsOpenedAgain() {
        // Grants network and storage permissions before the download starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1000, 1000, 1000); // 4 MB free for Aria's space check
        AppScopeKt.getEventViewModel().deleteCourseById(1001); // not downloaded yet (MyDownloadTest downloads it in the same run)
        UserManager.INSTANCE.saveNextMode(false); // 不连续播放: 1001, kept at its end (600 s), stays when it ends
        openCourse();
        RecyclerView lessons = catalogue("catalogue", 1);
        // The download button on row 1 asks for confirmation in a dialog, and the next line
        // confirms it.
        lessons.getChildAt(1).findViewById(R.id.download).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EventViewModel events = AppScopeKt.getEventViewModel();
        // The download is recorded for lesson 1001 before it finishes.
        TestServer.waitFor("recorded", () -> events.getCoursesByStatus(1001).size() == 1);
        TestServer.waitFor("started", () -> !"下载".equals(text(lessons.getChildAt(1), R.id.download))); // 下载中 (or done)
        // The button shows 已下载 once the file is complete.
        TestServer.waitFor("downloaded", () -> "已下载".equals(text(lessons.getChildAt(1), R.id.download)));
        // The recorded path of the downloaded file.
        String file = events.getCoursesByStatus(1001).get(0).filePath;
        // 256 * 1024 is 262144 bytes, the full file.
        assertEquals(256 * 1024, new File(file).length());

        // A new activity shows whether the download record lasts after the screen closes.
        controller.pause().stop().destroy();
        CourseDetailFragment again = openCourse();
        RecyclerView rows = catalogue("catalogue again", 1);
        // The catalogue marks the lesson as downloaded again after reopening.
        assertEquals("已下载", text(rows.getChildAt(1), R.id.download));
        // Waits for the course's own loading, so it does not replace the chosen lesson.
        loaded(again);
        rows.getChildAt(1).performClick();
        // The player keeps its source in a private mUrl field. Matching the local path shows the
        // lesson plays from its file.
        TestServer.waitFor("lesson 1001 from its file", () -> file.equals(ReflectionHelpers.getField(again.getBinding().player.getCurrentPlayer(), "mUrl")));
        playFromTheCatalogue(again, 2, 1002, false); // the last studied again
    }

    /** Opens course 101 from its chapter list: it plays the last-studied lesson 1002. */
    private CourseDetailFragment openCourse() {
        // Logs in if needed and selects the study tab first.
        openStudy();
        RecyclerView list = page(MyCourseFragment.class).getBinding().recyclerView;
        TestServer.waitFor("my courses", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.button2).performClick();
        // button2 on the course row leads to the chapter list.
        TestServer.waitFor("chapter list", () -> shown() instanceof CourseListFragment);
        RecyclerView chapters = child(MyCourseListFragment.class, 0).getBinding().recyclerView;
        // Uses the same three chapter rows as chapterListShowsProgressAndTheLastStudiedLesson.
        TestServer.waitFor("chapters", () -> chapters.getChildCount() == 3);
        // The chapter list opened by a navigation just before, so the row click waits out the
        // double-tap interval.
        pause();
        // Row 1 opens the course screen, which starts the last studied lesson.
        chapters.getChildAt(1).performClick();
        TestServer.waitFor("course", () -> shown() instanceof CourseDetailFragment);
        return (CourseDetailFragment) shown();
    }

    /** The open course's catalogue of five lessons, scrolled to the top, once the row at the position is there. */
    private RecyclerView catalogue(String what, int position) {
        RecyclerView lessons = fragment(CourseDetailListFragment.class).getBinding().recyclerView;
        // Needs all five items loaded and enough rows laid out that getChildAt(position) exists.
        TestServer.waitFor(what, () -> lessons.getAdapter().getItemCount() == 5 && lessons.getChildCount() > position);
        // Stops any scroll still running, so it cannot move the rows after the jump to the top.
        lessons.stopScroll();
        // At the top, child index equals adapter position. For example, getChildAt(1) is item 1
        // only while item 0 is first on screen.
        lessons.scrollToPosition(0);
        // Runs the layout that follows the scroll.
        idle();
        return lessons;
    }

    /** The course screen's tab of [type], once its view is made. */
    private <T extends Fragment> T fragment(Class<T> type) {
        // The same search as child() with index 0, inside the course screen's children.
        TestServer.waitFor(type.getSimpleName(), () -> find(type, 0) != null);
        return find(type, 0);
    }

    /** Logs in as student and opens the study page. */
    private FragmentCourseBinding openStudy() {
        // setup() takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the start destination appear before the host is read.
        idle();
        // The NavHostFragment that holds every destination the tests walk through.
        host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.host_fragment);
        // The login page shows only if no logged-in state is present. Otherwise the flow goes
        // straight on to the main destination.
        if (shown() instanceof LoginFragment) {
            FragmentLoginBindingImpl login = (FragmentLoginBindingImpl) ((LoginFragment) shown()).getMDatabind();
            login.firstEditText.setText("student");
            login.secondEditText.setText("123456");
            // Lets the typed text settle before the login click.
            idle();
            login.loginText.performClick();
        }
        TestServer.waitFor("main", () -> shown() instanceof MainFragment);
        ((MainFragment) shown()).getMDatabind().navigation.setSelectedItemId(R.id.menu_system);
        // Gives the tab change time to attach the study page.
        idle();
        // The tab selection counts as a navigation, so the caller's next click waits out the
        // double-tap interval.
        pause();
        // The study page's binding, whose fun1, fun2 and fun3 buttons open history, questions and
        // notes.
        return page(CourseFragment.class).getBinding();
    }

    private Fragment shown() {
        // The primary navigation fragment is the host's current destination.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The shown page's child fragment of [type] whose "id" or "type" argument is [index]. */
    private <T extends Fragment> T child(Class<T> type, int index) {
        // Waits until a match exists, then searches again to return it.
        TestServer.waitFor(type.getSimpleName(), () -> find(type, index) != null);
        return find(type, index);
    }

    private <T extends Fragment> T find(Class<T> type, int index) {
        // Counts only the matches that already have a view.
        int i = 0;
        for (Fragment page : shown().getChildFragmentManager().getFragments()) {
            // The counter moves only for a matching fragment with a view. For fragments [A with
            // view, A without, A with view], index 1 returns the third.
            if (type.isInstance(page) && page.getView() != null && i++ == index) return type.cast(page);
        }
        // Null when there are fewer matches than index + 1, which makes callers keep waiting.
        return null;
    }

    /** The fragment of [type] among the main fragment's pages or their pages. */
    private <T extends Fragment> T page(Class<T> type) {
        // Searches the destination's pages first, then one level below each of them.
        for (Fragment page : shown().getChildFragmentManager().getFragments()) {
            // The first match in manager order wins, even if several instances are present.
            if (type.isInstance(page)) return type.cast(page);
            for (Fragment child : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) return type.cast(child);
            }
        }
        // Fails the test at once, without waiting.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String text(View row, int id) {
        // Throws if the row has no view with this id, or if that view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Waits out the navigation's double-tap interval. */
    private static void pause() {
        try {
            // A real sleep of 600 ms on the wall clock.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being ignored.
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Moves the paused main looper's clock forward 50 ms and runs every task that falls due by
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
