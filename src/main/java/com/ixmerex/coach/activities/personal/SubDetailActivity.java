/*
 * Shows one course's details from a Course and an optional Levels passed as Intent extras through
 * start. afterInject fills the text views, starts an auto-scrolling photo flow, lists type names
 * in a grid and sizes the grid container by the number of faction and function entries. It then
 * builds a three-page pager (content, notice, attention) whose page, radio group and indicator
 * bars are kept in step by two listeners. The pager's height is set per page by setPager, and page
 * 0's height depends on the size counter that setCourseContent fills. For that reason
 * setCourseContent has to run before the first setPager(0) call.
 */
package com.ixmerex.coach.activities.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.miteno.framework.view.viewflow.CircleFlowIndicator;
import com.miteno.framework.view.viewflow.ViewFlow;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.adapters.SubDetailAdapter;
import com.ixmerex.coach.adapters.SubDetailGridAdapter;
import com.ixmerex.coach.adapters.ViewFlowAdapter;
import com.ixmerex.coach.model.Course;
import com.ixmerex.coach.model.CourseFunction;
import com.ixmerex.coach.model.SupportServiceResponse;
import com.ixmerex.coach.model.TypeResponse;
import com.ixmerex.coach.utils.DataManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SubDetailActivity extends TitleBarActivity {
    @Bind(R.id.asd_grid)
    public GridView mCourseFun;
    @Bind(R.id.asd_viewflow)
    public ViewFlow coursePhotoFlow;
    @Bind(R.id.asd_viewflowindic)
    public CircleFlowIndicator indicator;

    @Bind(R.id.asd_course_title)
    public TextView mCourseTitle;
    @Bind(R.id.asd_course_intro)
    public TextView mCourseIntro;
    @Bind(R.id.asd_cash)
    public TextView mCoursePrice;
    @Bind(R.id.asd_course_distance)
    public TextView mMaxPeople;
    @Bind(R.id.asd_course_time)
    public TextView mCourseTime;
    @Bind(R.id.asd_course_sex)
    public TextView mCourseSex;

    @Bind(R.id.asd_group)
    public RadioGroup mGroup;

    @Bind(R.id.asd_content)
    public RadioButton mContentRadio;
    @Bind(R.id.asd_notice)
    public RadioButton mNoticeRadio;
    @Bind(R.id.asd_attention)
    public RadioButton mAttentionRadio;

    @Bind(R.id.asd_pager)
    public ViewPager mIndicPager;

    @Bind(R.id.asd_indicator_content)
    public View mIndicContent;
    @Bind(R.id.asd_indicator_notice)
    public View mIndicNotice;
    @Bind(R.id.asd_indicator_attention)
    public View mIndicAttention;
    @Bind(R.id.asd_grid_container)
    public LinearLayout mGridContainer;

    /**
     * Filled from the photo album string by stripping the square brackets and splitting on commas,
     * so "[a.jpg,b.jpg]" gives {"a.jpg", "b.jpg"}; a space after a comma stays at the start of the
     * next URL.
     */
    private String[] imageUrls;
    private DataManager manager;
    private ViewFlowAdapter pagerAdapter;

    private LayoutInflater inflater;
    private List<View> contentContainer;
    private View viewContent;
    private View viewNotice;
    private View viewAttention;

    private TextView mContentText;
    private TextView mNoticeText;
    private TextView mAttentionText;

    private Course course;

    /**
     * Pixel value of R.dimen.dp. Each height on this screen is written as n * baseHeight / 10 with
     * integer division, so with baseHeight 3, 110 * 3 / 10 gives 33.
     */
    private int baseHeight;
    private int maxHeight;

    /**
     * Counts the yoga type contents that setCourseContent appended, and drives page 0's height in
     * setPager. getContent also overwrites it with the number of entries it parsed.
     */
    private int size;

    private List<String> courseFacStr;
    private List<String> courseFunStr;
    private List<CourseFunction> courseFac;
    private List<CourseFunction> courseFunc;
    private SubDetailGridAdapter adapter;
    private SupportServiceResponse.Levels level;

    /**
     * Extra keys written by start and read back in afterInject.
     */
    public static final String COURSE = "course";
    public static final String LEVEL = "level";

    @Override
    public int getLayoutRes() {
        return R.layout.activity_subject_detail;
    }

    @Override
    protected void afterInject(Bundle savedInstanceState) {
        super.afterInject(savedInstanceState);
        setTitle("课程详情");
        inflater = LayoutInflater.from(this);
        // course is used without a null check in the lines below, so the COURSE extra must be
        // present; level may be absent.
        this.course = (Course) getIntent().getSerializableExtra(COURSE);
        level = (SupportServiceResponse.Levels) getIntent().getSerializableExtra(LEVEL);
        baseHeight = (int) getResources()
                .getDimension(R.dimen.dp);
        imageUrls = course.getPhotoAlbumImg().replace("[", "")
                .replace("]", "").split(",");
        manager = new DataManager();
        manager.initCourseFunctions();
        mCoursePrice.setText(course.getPrice() + "");
        // With no level the unlimited text 不限 is shown. A maximum of exactly 1 is shown as "1",
        // and any other value gets a prefix, so 6 becomes "≤6".
        mMaxPeople.setText(level==null?"不限":
                level.getMaxPeople()==1?
                level.getMaxPeople() + "":"≤" + level.getMaxPeople());
        // The duration is fixed text and is not read from the course.
        mCourseTime.setText("75分钟");
        mCourseTitle.setText(course.getTitle());
        mCourseIntro.setText(course.getSynopsis());
        coursePhotoFlow.setFlowIndicator(indicator);
        coursePhotoFlow.setTimeSpan(200);
        pagerAdapter = new ViewFlowAdapter(this);
        pagerAdapter.setImageUrls(imageUrls);
        coursePhotoFlow.setAdapter(pagerAdapter);
        // The side buffer equals the number of images, and the first selection is (count - 1) *
        // 1000, so four URLs start the flow at position 3000 and a single URL starts it at 0.
        coursePhotoFlow.setSideBuffer(pagerAdapter.getDataSize());
        coursePhotoFlow
                .setSelection((pagerAdapter.getDataSize() - 1) * 1000);
        coursePhotoFlow.startAutoFlowTimer();
        mCourseSex.setText(MyApp.getInstance().parseSexInt(course.getSex()));

        SubDetailAdapter subDetailAdapter = new SubDetailAdapter(this);
        mCourseFun.setAdapter(subDetailAdapter);
        // A malformed type string from the level is only printed, and the grid adapter then keeps
        // no list.
        try {
            if (level!=null){
                List<String> nameFromTypes = getNameFromTypes(level);
                subDetailAdapter.setList(nameFromTypes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        courseFacStr = MyApp.getInstance().parseStrToArray(
                course.getFaction());
        courseFunStr = MyApp.getInstance().parseStrToArray(
                course.getFunction());
        courseFac = getFacList(courseFacStr);
        courseFunc = getFunList(courseFunStr);
        // courseFac now holds the factions followed by the functions. Each entry is whatever
        // manager.match returned for a non-empty id, so the count also includes ids that match may
        // not resolve.
        courseFac.addAll(courseFunc);
        // Only with fewer than four combined entries does the grid container get the fixed height
        // 50 * baseHeight / 10; otherwise the height from the layout stays.
        if (courseFac.size()<5){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mGridContainer.getLayoutParams();
            layoutParams.height = 50*baseHeight/10;
            mGridContainer.setLayoutParams(layoutParams);
        }
        // Moves the pager to the page that matches the checked radio. The current-item checks
        // matter because onPageSelected clicks the radio in turn: after a swipe the radio change
        // lands here with the pager already on that page, so nothing is set again and the two
        // listeners do not loop.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.asd_content:
                        if (mIndicPager.getCurrentItem() != 0)
                            mIndicPager.setCurrentItem(0);
                        break;
                    case R.id.asd_notice:
                        if (mIndicPager.getCurrentItem() != 1)
                            mIndicPager.setCurrentItem(1);
                        break;
                    case R.id.asd_attention:
                        if (mIndicPager.getCurrentItem() != 2)
                            mIndicPager.setCurrentItem(2);
                        break;
                }
            }

        });
        // All three pages inflate the same layout and each keeps its own TextView. Their order in
        // contentContainer (0 content, 1 notice, 2 attention) is the page index used by the radio
        // listener, onPageSelected and setPager.
        viewContent = inflater.inflate(R.layout.fragment_sub_content, null, false);
        mContentText = (TextView) viewContent.findViewById(R.id.fs_sub_content);
        viewNotice = inflater.inflate(R.layout.fragment_sub_content, null, false);
        mNoticeText = (TextView) viewNotice.findViewById(R.id.fs_sub_content);
        viewAttention = inflater.inflate(R.layout.fragment_sub_content, null, false);
        mAttentionText = (TextView) viewAttention.findViewById(R.id.fs_sub_content);
        contentContainer = new ArrayList<>();
        contentContainer.add(viewContent);
        contentContainer.add(viewNotice);
        contentContainer.add(viewAttention);
        mNoticeText.setText(getString(R.string.sub_notice));
        mAttentionText.setText(getString(R.string.sub_attention));
        // If the level's type string fails to parse, afterInject returns here, so the pager gets
        // no adapter or listener and setPager(0) never runs.
        try {
            setCourseContent(level);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // Pages are the prebuilt views in contentContainer. instantiateItem attaches a view and
        // returns that view as its key, isViewFromObject compares by identity, and destroyItem
        // only detaches it, so the same views are reused.
        mIndicPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return contentContainer.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(contentContainer.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(contentContainer.get(position));
                return contentContainer.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            // Falls back to PagerAdapter's default, which reports pages as unchanged, because the
            // page set never changes.
            @Override
            public int getItemPosition(Object object) {
                return super.getItemPosition(object);
            }
        });
        mIndicPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        if (mGroup.getCheckedRadioButtonId() != mContentRadio.getId())
                            mContentRadio.performClick();
                        setPager(0);
                        setIndic(0);
                        break;
                    case 1:
                        if (mGroup.getCheckedRadioButtonId() != mNoticeRadio.getId())
                            mNoticeRadio.performClick();
                        setPager(1);
                        setIndic(1);
                        break;
                    case 2:
                        if (mGroup.getCheckedRadioButtonId() != mAttentionRadio.getId())
                            mAttentionRadio.performClick();
                        setPager(2);
                        setIndic(2);
                        break;
                }
            }

            // Colours the selected tab's bar light_purple and the other two divider_back.
            private void setIndic(int i) {
                switch (i) {
                    case 0:
                        mIndicContent.setBackgroundResource(R.color.light_purple);
                        mIndicNotice.setBackgroundResource(R.color.divider_back);
                        mIndicAttention.setBackgroundResource(R.color.divider_back);
                        break;
                    case 1:
                        mIndicContent.setBackgroundResource(R.color.divider_back);
                        mIndicNotice.setBackgroundResource(R.color.light_purple);
                        mIndicAttention.setBackgroundResource(R.color.divider_back);
                        break;
                    case 2:
                        mIndicContent.setBackgroundResource(R.color.divider_back);
                        mIndicNotice.setBackgroundResource(R.color.divider_back);
                        mIndicAttention.setBackgroundResource(R.color.light_purple);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page change listener does not run for the first page shown, so page 0's height is
        // set here directly.
        setPager(0);
    }
//初始化课程描述
    private void setCourseContent(SupportServiceResponse.Levels level) throws JSONException {
        if (level != null) {
            List<TypeResponse.YogaTypesEntity> yogaTypes = MyApp.getInstance().getCourseDesc().getYogaTypes();
            JSONArray funArray = new JSONArray(level.getFunYogaTypes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < funArray.length(); i++) {
                int funId = funArray.getInt(i);
                for (int j = 0; j < yogaTypes.size(); j++) {
                    if (yogaTypes.get(j).getType() == 1 && yogaTypes.get(j).getId() == funId) {
                        String content = yogaTypes.get(j).getContent();
                        sb.append(content);
                        size++;
                    }
                }
            }
            mContentText.setText(sb.toString());
        }

    }

    /**
     * Sets the pager height for the given page. Page 0 uses size: 0 gives 110 * baseHeight / 10,
     * and size 2 with baseHeight 3 gives 2 * 125 * 3 / 10 = 75. Pages 1 and 2 use the fixed 250
     * and 475 units. The cast requires the pager's parent to be a LinearLayout.
     */
    private void setPager(int i) {
        switch (i) {
            case 0:
                if (size ==0){
                    maxHeight = 110 * baseHeight/10;
                }else{
                    maxHeight = size * 125 * baseHeight / 10;
                }
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mIndicPager.getLayoutParams();
                layoutParams.height = maxHeight;
                mIndicPager.setLayoutParams(layoutParams);
                break;
            case 1: {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mIndicPager.getLayoutParams();
                layoutParams1.height = 250 * baseHeight / 10;
                mIndicPager.setLayoutParams(layoutParams1);
                break;
            }
            case 2: {
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mIndicPager.getLayoutParams();
                layoutParams2.height = 475 * baseHeight / 10;
                mIndicPager.setLayoutParams(layoutParams2);
                break;
            }
        }
    }

    //字符串格式化
    private String getContent(String fun) {
        List<String> funStr = new ArrayList<>();
        if (fun != null && !"".equals(fun)) {
            funStr = MyApp.getInstance().parseStrToArray(fun);
        }
        StringBuffer sb = new StringBuffer();
        size = funStr.size();
        if (funStr.size() != 0) {
            for (int i = 0; i < funStr.size(); i++) {
                String s = funStr.get(i);
                if (!TextUtils.isEmpty(s) && manager.match(Integer.valueOf(s)) != null) {
                    switch (manager.match(Integer.valueOf(funStr.get(i))).getId()) {
                        case 10:
                            sb.append(getString(R.string.liliaoxiufu) + "\n\n");
                            break;
                        case 11:
                            sb.append(getString(R.string.tishijingjin) + "\n\n");
                            break;
                        case 13:
                            sb.append(getString(R.string.suxingshoushen) + "\n\n");
                            break;
                        case 14:
                            sb.append(getString(R.string.jianyafangsong) + "\n\n");
                            break;
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Skips empty strings, parses each remaining id and adds whatever manager.match returns. A
     * non-numeric id makes Integer.valueOf throw NumberFormatException.
     */
    private List<CourseFunction> getFunList(List<String> courseFunStr) {
        List<CourseFunction> courseFun = new ArrayList<>();
        for (int i = 0; i < courseFunStr.size(); i++) {
            String s = courseFunStr.get(i);
            if (!TextUtils.isEmpty(s)) {
                courseFun.add(manager.match(Integer.valueOf(s)));
            }
        }
        return courseFun;
    }

    /**
     * Same lookup as getFunList, applied to the faction ids.
     */
    private List<CourseFunction> getFacList(List<String> courseFacStr) {
        List<CourseFunction> courseFunctions = new ArrayList<>();
        for (int i = 0; i < courseFacStr.size(); i++) {
            String s = courseFacStr.get(i);
            if (!TextUtils.isEmpty(s)) {
                courseFunctions.add(manager.match(Integer.valueOf(s)));
            }
        }
        return courseFunctions;
    }

    /**
     * The Course and the Levels are stored as extras and read back as Serializable in afterInject;
     * level may be passed as null.
     */
    public static void start(Context context, Course course, SupportServiceResponse.Levels level) {
        Intent intent = new Intent(context, SubDetailActivity.class);
        intent.putExtra(COURSE, course);
        intent.putExtra(LEVEL, level);
        context.startActivity(intent);
    }
    /**
     * 根据课程模式ID获得课程名称
     */
    private List<String> getNameFromTypes(SupportServiceResponse.Levels level) throws JSONException {
        List<Integer> typeIds = new ArrayList<>();
        String funYogaTypes = level.getFunYogaTypes();
        String genreYogaTypes = level.getGenreYogaTypes();
        JSONArray jsonArray = new JSONArray(funYogaTypes);
        for (int i = 0; i < jsonArray.length(); i++) {
            int funId = jsonArray.getInt(i);
            typeIds.add(funId);
        }
        JSONArray genArray = new JSONArray(genreYogaTypes);
        for (int i = 0; i < genArray.length(); i++) {
            int genId = genArray.getInt(i);
            typeIds.add(genId);
        }
        TypeResponse courseDesc = MyApp.getInstance().getCourseDesc();
        List<TypeResponse.YogaTypesEntity> yogaTypes = courseDesc.getYogaTypes();
        ArrayList<String> datas = new ArrayList<>();
        for (int i = 0; i < yogaTypes.size(); i++) {
            for (int j = 0; j < typeIds.size(); j++) {
                // Both sides are compared as Integer values. typeIds holds only the ints that
                // getInt produced, so the values are autoboxed.
                if (Integer.valueOf(yogaTypes.get(i).getId()).equals(typeIds.get(j))) {
                    String name = yogaTypes.get(i).getName();
                    datas.add(name);
                }
            }
        }
        return datas;
    }
}
