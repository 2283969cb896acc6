/*
 * Exercises the course screens through their real intents and results. Courses are listed from the
 * personal centre, and SubAddActivity adds or edits them, with a photo composed in
 * UploadPicActivity from a picture chosen in CameraGalleryActivity. Each child activity is started
 * for result; nextForResult keeps the start intent, and returnResult hands the finished child's
 * result back to its parent. Every test must call openCourses first, because that sets the shared
 * courses field and waits until the service and kind lists have loaded.
 */
package com.ixmerex.coach.activities.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixmerex.coach.AppHarness;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.MainActivity;
import com.ixmerex.coach.model.Course;

import org.junit.Test;

/**
 * The course list, its details, adding a course with a composed photo, editing
 * and deleting.
 */
public class CoursesTest extends AppHarness {

    /**
     * Set only by openCourses; list() and course() read through it.
     */
    private SubActivity courses;

    private void openCourses() throws Exception {
        loggedIn(newPhone());
        MainActivity main = start(MainActivity.class);
        // The course list must have loaded before the personal tab is opened.
        waitFor("the course list", () -> app().getCoursesList() != null);
        click(main, R.id.main_tab_personal);
        click(main, R.id.fp_sub);
        courses = next(SubActivity.class);
        waitFor("the services and kinds", () -> app().getSupportService() != null && app().getCourseDesc() != null);
    }

    private static View popupContent() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /**
     * Adds a course through the form: the service at the position, an intro, female students, ten
     * yuan more and one photo composed from a device picture.
     */
    private void addCourse(int service, String title, int price) throws Exception {
        // Provides two device pictures; the gallery below picks the second one.
        devicePictures("Camera", 2);
        click(courses, R.id.atl_add);
        // Receives the start intent so that the add screen's result can be returned to the list
        // later.
        Intent[] adding = new Intent[1];
        final SubAddActivity add = nextForResult(courses, SubAddActivity.class, adding);
        click(add, R.id.aas_sub_name);
        GridView services = (GridView) popupContent().findViewById(R.id.gv_subs);
        // Clicks a tile built from the adapter, the same as tapping the service at that position.
        services.getAdapter().getView(service, null, services).performClick();
        popupContent().findViewById(R.id.btn_sub_confirm).performClick();
        assertEquals(title, text(add, R.id.aas_sub_name));
        // Choosing a service fills in its title and base price; the price button then adds 10.
        assertEquals(String.valueOf(price), text(add, R.id.aas_truly_price));
        type(add, R.id.aas_sub_intro, "简介");
        click(add, R.id.btn_add_price);
        assertEquals(String.valueOf(price + 10), text(add, R.id.aas_truly_price));
        click(add, R.id.aas_sex_sel);
        popupContent().findViewById(R.id.lsp_female).performClick();
        // The female option is picked first, then the popup is confirmed.
        popupContent().findViewById(R.id.lsp_trans).performClick();
        assertEquals("女", text(add, R.id.aas_sex_result));

        GridView photos = (GridView) add.findViewById(R.id.aas_image);
        View addTile = photos.getAdapter().getView(0, null, photos);
        addTile.findViewById(R.id.aas_pic_1).performClick();
        Intent[] composing = new Intent[1];
        final UploadPicActivity upload = nextForResult(add, UploadPicActivity.class, composing);
        click(upload, R.id.aup_ib_horzontal);
        Intent[] picking = new Intent[1];
        CameraGalleryActivity gallery = nextForResult(upload, CameraGalleryActivity.class, picking);
        GridView grid = (GridView) gallery.findViewById(R.id.alg_grid);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        // Hands the picked picture back to the upload screen, which then shows the horizontal
        // frame.
        returnResult(upload, picking[0], gallery);
        assertTrue(upload.findViewById(R.id.aup_horzontal_frame).isShown());
        click(upload, R.id.aup_confirm);
        waitFor("the composed photo", upload::isFinishing);
        // The composed photo comes back as a local path ending in .png.
        assertTrue(shadowOf(upload).getResultIntent().getStringExtra("iconUrl").endsWith(".png"));
        returnResult(add, composing[0], upload);
        // After the upload, the grid item is replaced by a URL on the backend.
        waitFor("the upload", () -> photos.getAdapter().getItem(0) != null
                && ((String) photos.getAdapter().getItem(0)).startsWith(backend.baseUrl()));

        click(add, R.id.aas_submit);
        waitFor("the course saved", add::isFinishing);
        // Returns the add screen's result so the list reloads.
        returnResult(courses, adding[0], add);
    }

    private ListView list() {
        return (ListView) courses.findViewById(R.id.atl_list);
    }

    private Course course(int position) {
        return (Course) list().getAdapter().getItem(position);
    }

    @Test
    public void aCourseIsAddedWithAComposedPhotoAndShownInDetail() throws Exception {
        openCourses();
        addCourse(0, "私教课", 200);
        waitFor("the list", () -> list().getAdapter().getCount() == 1 && course(0) != null);
        Course added = course(0);
        assertEquals("私教课", added.getTitle());
        // 200 base plus the one 10 added in addCourse.
        assertEquals("210", added.getPrice());
        // 21 is the female code, the same one parseSexInt maps to 女.
        assertEquals(21, added.getSex());
        assertEquals("[10,11]", added.getFunction());
        assertTrue(added.getPhotoAlbumImg().startsWith("[" + backend.baseUrl() + "file/"));

        View row = list().getAdapter().getView(0, null, list());
        row.findViewById(R.id.isl_icon).performClick();
        SubDetailActivity detail = next(SubDetailActivity.class);
        assertEquals("私教课", text(detail, R.id.asd_course_title));
        assertEquals("女", text(detail, R.id.asd_course_sex));
        GridView kinds = (GridView) detail.findViewById(R.id.asd_grid);
        // The detail grid shows four kinds for this course.
        assertEquals(4, kinds.getAdapter().getCount());
        click(detail, R.id.asd_notice);
        // The notice tab moves the pager to page 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) detail.findViewById(R.id.asd_pager)).getCurrentItem());
    }

    @Test
    public void aCourseIsEditedAndTheOnlyOneCannotBeDeleted() throws Exception {
        openCourses();
        addCourse(2, "孕产课", 300);
        waitFor("the list", () -> list().getAdapter().getCount() == 1 && course(0) != null);
        View row = list().getAdapter().getView(0, null, list());
        row.findViewById(R.id.isl_edit).performClick();
        Intent[] editing = new Intent[1];
        SubAddActivity edit = nextForResult(courses, SubAddActivity.class, editing);
        assertEquals("修改", text(edit, R.id.aas_submit));
        // Editing keeps the saved price: 300 base plus 10.
        assertEquals("310", text(edit, R.id.aas_truly_price));
        type(edit, R.id.aas_sub_intro, "改过的简介");
        click(edit, R.id.aas_submit);
        waitFor("the change saved", edit::isFinishing);
        returnResult(courses, editing[0], edit);
        waitFor("the list", () -> course(0) != null && "改过的简介".equals(course(0).getSynopsis()));
        // Service position 2 stores these function and faction lists, unlike the "[10,11]" stored
        // for position 0.
        assertEquals("[12]", course(0).getFunction());
        assertEquals("[1]", course(0).getFaction());

        list().getAdapter().getView(0, null, list()).findViewById(R.id.isl_delete).performClick();
        clickDialog("确定");
        // With only one course listed, deleting is refused with a toast.
        assertEquals("唯一课程不能删除！", toast());
    }

    @Test
    public void aSecondCourseCanBeDeleted() throws Exception {
        openCourses();
        addCourse(0, "私教课", 200);
        addCourse(1, "小班课", 120);
        waitFor("the list", () -> list().getAdapter().getCount() == 2 && course(1) != null);
        list().getAdapter().getView(1, null, list()).findViewById(R.id.isl_delete).performClick();
        clickDialog("确定");
        // With two courses, deleting the second succeeds and the list shrinks to one.
        waitFor("the course deleted", () -> "删除课程成功".equals(toast()) && list().getAdapter().getCount() == 1);
    }

    @Test
    public void aPhotoDeletedWhileItUploadsStaysGone() throws Exception {
        openCourses();
        String picture = devicePictures("Camera", 1).get(0);
        click(courses, R.id.atl_add);
        SubAddActivity add = nextForResult(courses, SubAddActivity.class, new Intent[1]);
        GridView photos = (GridView) add.findViewById(R.id.aas_image);
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.aas_pic_1).performClick();
        Intent composing = shadowOf(add).getNextStartedActivityForResult().intent;
        // Holding the backend's lock keeps the upload in flight while the photo is deleted; the
        // test relies on the backend answering only once this lock is free.
        synchronized (backend) {
            shadowOf(add).receiveResult(composing, Activity.RESULT_OK, new Intent().putExtra("iconUrl", picture));
            photos.getAdapter().getView(0, null, photos).findViewById(R.id.im_delete).performClick();
            waitFor("the upload under way", () -> dialog() != null && dialog().isShowing());
        }
        waitFor("the upload", () -> !dialog().isShowing());
        // The grid keeps a single, empty slot, so the late upload reply does not put the deleted
        // photo back.
        assertEquals(1, photos.getAdapter().getCount());
        assertNull(photos.getAdapter().getItem(0));
    }

    @Test
    public void theFormNeedsANameAnIntroAndAPhoto() throws Exception {
        openCourses();
        click(courses, R.id.atl_add);
        SubAddActivity add = nextForResult(courses, SubAddActivity.class, new Intent[1]);
        type(add, R.id.aas_sub_intro, "简介");
        click(add, R.id.aas_submit);
        // A form with only an intro is refused and the screen stays open.
        assertEquals("填写课程资料不完整", toast());
        assertFalse(add.isFinishing());
    }
}
