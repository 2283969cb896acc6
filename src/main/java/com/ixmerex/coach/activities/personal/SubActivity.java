/*
 * A course management screen. It lists the user's courses from the app-wide cache with
 * pull-to-refresh, and lets the user add, edit, view or delete a course. Every request passes this
 * activity as the listener, so onResponse branches on the response type. A course list updates the
 * adapter and cache. The support service stores the levels and chains a types request. A type
 * response is saved, and any other BaseResponse is read as a delete result that triggers a reload.
 * Edit and detail taps disable the tapped views until onResume, so only one of the two screens
 * opens at a time.
 */
package com.ixmerex.coach.activities.personal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.Response;
import com.miteno.framework.view.CustomDialog;
import com.miteno.framework.view.MyToast;
import com.ixmerex.coach.MyApp;
import com.ixmerex.coach.R;
import com.ixmerex.coach.activities.TitleBarActivity;
import com.ixmerex.coach.adapters.SubManagerAdapter;
import com.ixmerex.coach.model.BaseResponse;
import com.ixmerex.coach.model.Course;
import com.ixmerex.coach.model.CourseListResponse;
import com.ixmerex.coach.model.SupportServiceResponse;
import com.ixmerex.coach.model.TypeResponse;
import com.ixmerex.coach.utils.RequestUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程管理
 *
 */
public class SubActivity extends TitleBarActivity implements Response.Listener<Object>,SwipeRefreshLayout.OnRefreshListener {

	@Bind(R.id.atl_add)
	public ImageButton mAdd;
	@Bind(R.id.atl_list)
	public ListView mList;
	@Bind(R.id.srl_subs)
    public SwipeRefreshLayout mRefreshLayout;
    
    @Bind(R.id.ll_nodata)
    View mNoData;

	/**
	 * Holds the list last handed to the adapter; the delete check reads its size.
	 */
	private List<Course> courses = new ArrayList<Course>();
	private SubManagerAdapter adapter;
	/**
	 * Stays null until the support-service response arrives; until then getLevelFromCourse returns
	 * null.
	 */
	private List<SupportServiceResponse.Levels> supportLevels;
	
	public ImageView mNoDataIcon;
	public TextView mNoDataText;
	public View mEditView;
	public View mDetailView;
	TypeResponse typeToSave;

	/**
	 * Either code coming back with RESULT_OK reloads the course list in onActivityResult.
	 */
	public final static int REQUEST_ADD_COURSE = 0x33;
	public final static int REQUEST_EDIT_COURSE = 0x34;
	private SupportServiceResponse supportService;
	/**
	 * A new builder is made for each delete prompt.
	 */
	private CustomDialog.Builder builder;
	
	@Override
	public int getLayoutRes() {
		return R.layout.activity_title_normal_list;
	}
	
	@OnClick(R.id.atl_add)
	public void add(View v) {
		// A null course marks a new course. supportService may still be null if its response has
		// not arrived yet.
		SubAddActivity.startForResult(this, null, REQUEST_ADD_COURSE, supportService);
	}


	@Override
	protected void afterInject(Bundle savedInstanceState) {
		super.afterInject(savedInstanceState);
		setTitle("课程管理");
		// The reply comes back in onResponse, which then requests the types.
		RequestUtil.findSupportService(this, null);
		adapter = new SubManagerAdapter(this, new SubManagerAdapter.OnSubItemClickListener() {
			
			@Override
			public void onEdit(Course data, View view) {
				// The edit view is disabled first. The edit screen opens only if no detail tap is
				// still pending. Example: after a detail tap, mDetailView is unclickable until
				// onResume, so a quick edit tap is ignored.
				mEditView = view;
				mEditView.setClickable(false);
				if (mDetailView==null||mDetailView.isClickable()) {
					SupportServiceResponse.Levels level = getLevelFromCourse(data);
					SubAddActivity.startForResult(SubActivity.this, data, REQUEST_EDIT_COURSE, level);					
				}
			}
			
			@Override
			public void onDetail(Course data, View v) {
				mDetailView = v;
				mDetailView.setClickable(false);
				if (mEditView==null||mEditView.isClickable()) {
					SupportServiceResponse.Levels level = getLevelFromCourse(data);
					SubDetailActivity.start(SubActivity.this, data, level);					
				}
			}
			
			@Override
			public void onDelete(final Course data) {
				  builder = new CustomDialog.Builder(SubActivity.this);
				  builder.setMessage("你确定删除此课程么？");
				
				// The negative-button slot carries the delete action and the positive slot carries
				// the dismiss action.
				builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
                       // At least one course is kept: with exactly one course loaded, deletion is
                       // refused with a toast and no request is sent.
                       if(courses.size()==1){
                    	   MyToast.showBottom("唯一课程不能删除！");
                    	   dialog.dismiss();
                       }else{
                    	   // The delete result comes back to onResponse as a BaseResponse.
                    	   RequestUtil.deleteCourse(data.getId(), SubActivity.this, null);
                    	   dialog.dismiss();
                       }
					}
				});
			
				builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						dialog.dismiss();
					}
				});
				
				builder.create(false).show();
				
			}
		});
		mList.setAdapter(adapter);
		// After the adapter exists, so that it gets the empty-list view.
        initView();
		// The cache is null before any list has loaded, so an empty list takes its place.
		courses=MyApp.getInstance().getCoursesList();
		if (courses==null) {
			courses=new ArrayList<Course>();
		}
		if(courses!=null&&courses.size()>0){
			adapter.setList(courses);
        	mNoData.setVisibility(View.GONE);
    		mRefreshLayout.setVisibility(View.VISIBLE);
		}else{
			mNoData.setVisibility(View.VISIBLE);
    		mRefreshLayout.setVisibility(View.GONE);
		}
	}

    private void initView() {
        // This inflated view is handed to the adapter as its empty-list view; it is separate from
        // the bound mNoData view.
        View root = LayoutInflater.from(this).inflate(R.layout.no_data_view, null, false);
        mNoDataIcon = (ImageView)root.findViewById(R.id.no_data_icon);
        mNoDataText = (TextView)root.findViewById(R.id.no_data_indic);
        mNoDataIcon.setImageResource(R.drawable.sub_no_data);
        mNoDataText.setText("您暂无课程，请立即添加");
        if (adapter!=null) {
			adapter.setNoDataView(root);
		}
        // onRefresh is called on pull, and onResponse stops the spinner.
        mRefreshLayout.setColorSchemeResources(R.color.light_purple);
    	mRefreshLayout.setOnRefreshListener(this);
    }
	
	/**
	 * Finds the level by linear search, matching the course title to each level's service name and
	 * returning the first match. Example: title "B" with levels named [A, B] returns the second.
	 * Returns null when nothing matches or the levels are not loaded.
	 */
	private SupportServiceResponse.Levels getLevelFromCourse(Course course) {
		if (supportLevels!=null&&supportLevels.size()>0) {
			for (int i=0;i<supportLevels.size();i++) {
				if (course.getTitle().equals(supportLevels.get(i).getServiceName())) {
					return supportLevels.get(i);
				}
			}
		}
		return null;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-enables the views disabled by onEdit and onDetail, once the user has come back from
		// the opened screen.
		if (mEditView!=null) {
			mEditView.setClickable(true);
		}
		if (mDetailView!=null) {
			mDetailView.setClickable(true);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled returns do not reload; only an OK result after an add or edit refetches the
		// list.
		if (resultCode== Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_ADD_COURSE:
			case REQUEST_EDIT_COURSE:
				RequestUtil.courseList(this, null);
			
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onResponse(Object response) {
		if (response!=null) {
			if (response instanceof CourseListResponse) {
				// A list reply always shows the refresh layout; an empty list is then shown
				// through the adapter's empty-list view.
				mNoData.setVisibility(View.GONE);
	            mRefreshLayout.setVisibility(View.VISIBLE);
				CourseListResponse courseListResponse = (CourseListResponse) response;
				courses = courseListResponse.getCourses();
				adapter.setList(courses);
				// Updating the cache means the next SubActivity starts with this list.
				MyApp.getInstance().setCoursesList(courses);
                mRefreshLayout.setRefreshing(false);
			}else if (response instanceof SupportServiceResponse) {
                supportService = (SupportServiceResponse) response;
                supportLevels = ((SupportServiceResponse) response).getLevels();
				MyApp.getInstance().saveSupportService(supportService);
				// The types request is chained here, so it only starts after the support service
				// has arrived, and it shows the loading view.
				RequestUtil.findTypes(SubActivity.this, getLoadingView());
			}else if (response instanceof TypeResponse) {
				typeToSave = (TypeResponse) response;
				MyApp.getInstance().setCourseDesc(typeToSave);
			}else if(response instanceof BaseResponse) {
				BaseResponse deleteResponse = (BaseResponse) response;
				// Status 1 counts as a successful delete; the list is then fetched again.
				if(deleteResponse.getStatus() == 1) {
					RequestUtil.courseList(this,null);
					MyToast.showBottom("删除课程成功");
				} else {
					MyToast.showBottom("删除课程失败");
				}
			}
		}else{
            // A null response counts as a failed request: the spinner stops and the cached support
            // service from MyApp is used instead.
            if(mRefreshLayout!=null){
                mRefreshLayout.setRefreshing(false);
            }
			supportService = MyApp.getInstance().getSupportService();
		}
	}
	
	public static void start(Context context) {
		Intent intent = new Intent(context, SubActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// The spinner stays on until onResponse gets the list or a null response.
		RequestUtil.courseList(SubActivity.this, null);
	}
}
