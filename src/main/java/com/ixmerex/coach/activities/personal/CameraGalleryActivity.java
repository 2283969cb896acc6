/*
 * Image picker screen that shows device images in a three-column grid, with a camera tile first,
 * and lets the user switch albums through a popup opened from the title checkbox. In single mode a
 * tap returns the path at once. In multi mode taps toggle paths in resultList up to
 * mDesireImageCount, and confirm returns the first one. sendResult routes every pick, including a
 * fresh camera photo, either straight back as the "backImageUri" extra or, when combine is false
 * and the icon tag matches, through a system crop screen whose output path is returned instead.
 * The fields path and cropImagePath carry file paths from the launching call to onActivityResult.
 */
package com.ixmerex.coach.activities.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.miteno.framework.app.BaseActivity;
import com.ixmerex.coach.R;
import com.ixmerex.coach.adapters.AlbumGridViewAdapter;
import com.ixmerex.coach.adapters.CameraFolderAdapter;
import com.ixmerex.coach.model.ImageItem;
import com.ixmerex.coach.utils.AlbumHelper;
import com.ixmerex.coach.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义图片选择器
 */
public class CameraGalleryActivity extends BaseActivity {
	/**
	 * Compared with the TYPE_ICON extra in sendResult; only this value sends the chosen image
	 * through cropping.
	 */
	public static final int MODIFY_ICON_TAG = 0x00000089;
	public static final String TYPE_ICON = "typeIcon";
	/**
	 * Read from the TYPE_ICON extra in init; it is 0 when the caller used the overload without
	 * that extra.
	 */
	public int uploadIconTag;
	public static final int REQUEST_MODIFY_ICON = 0x00000234;
	public static final int MODE_SINGLE = 0;
	public static final int MODE_MULTI = 1;
	@Bind(R.id.alg_gallery_name)
	public CheckBox mGalleryName;
	@Bind(R.id.alg_confirm)
	public Button mConfirm;
	@Bind(R.id.alg_grid)
	public GridView mGrid;
	/**
	 * Overwritten in init by the DESIRE_IMAGE_COUNT extra, which defaults to 0 when missing.
	 */
	public int mDesireImageCount = 3;

	private int mode;
	private PopupWindow gallerySelectWindow;
	/** 根据布局获取到View **/
	private View popView;

	/**
	 * This overload sets no TYPE_ICON extra, so uploadIconTag reads 0 and the crop step never
	 * runs.
	 */
	public static void startForResult(Activity activity, Boolean combine, int desireImageCount,
                                      int requestCode) {
		Intent intent = new Intent(activity, CameraGalleryActivity.class);
		intent.putExtra("combine", combine);
		intent.putExtra("DESIRE_IMAGE_COUNT", desireImageCount);
		activity.startActivityForResult(intent, requestCode);
	}
	/**
	 * Passing MODIFY_ICON_TAG as requestUploadIcon together with combine false makes picked images
	 * go through the square crop before returning.
	 */
	public static void startForResult(Activity activity, Boolean combine, int desireImageCount,
                                      int requestCode, int requestUploadIcon) {
		Intent intent = new Intent(activity, CameraGalleryActivity.class);
		intent.putExtra("combine", combine);
		intent.putExtra("DESIRE_IMAGE_COUNT", desireImageCount);
		intent.putExtra(TYPE_ICON, requestUploadIcon);
		activity.startActivityForResult(intent, requestCode);
	}

	@OnClick(R.id.alg_cancel)
	public void cancel(View v) {
		// The popup is dismissed first so it is not left showing over a finishing activity.
		closeWindow();
		finishActivity();
	}

	private void finishActivity() {
		finish();
		overridePendingTransition(0, R.anim.push_up_out);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart also runs on returning from the camera or crop screen, so the enter animation
		// plays again then.
		overridePendingTransition(R.anim.push_up_in, 0);
	}

	/** 关闭弹窗方法 **/
	public void closeWindow() {
		// gallerySelectWindow is only created in initPop, so it may still be null here.
		if (gallerySelectWindow != null) {
			if (gallerySelectWindow.isShowing()) {
				gallerySelectWindow.dismiss();
			}
		}
	}

	@OnClick(R.id.alg_confirm)
	public void confirm(View v) {
		// Only the first path in resultList is sent, in selection order; with nothing selected,
		// confirm only closes the popup.
		closeWindow();
		// 获取image对象，发送image对象
		if (resultList.size() > 0) {
			sendResult(resultList.get(0));
		}
	}

	public void sendResult(String backImageUri) {

		// combine defaults to true in afterInject, so callers must pass false explicitly to reach
		// the crop branch.
		if (combine) {
			returnData(backImageUri);
		} else {
			if(uploadIconTag == MODIFY_ICON_TAG) {
				File uriFile = new File(backImageUri);
				startPhotoZoom(Uri.fromFile(uriFile));
			} else {
				returnData(backImageUri);
			}
		}
	}

	/**
	 * Sets RESULT_OK with the path under "backImageUri" and closes the screen with the exit
	 * animation.
	 */
	public void returnData(String backImageUri) {
		Intent intent = new Intent();
		intent.putExtra("backImageUri", backImageUri);
		setResult(RESULT_OK, intent);
		finishActivity();
	}

	/** 显示或关闭相册选择弹窗 **/
	@OnClick(R.id.alg_gallery_name)
	public void selectGallery(View v) {
		// The checkbox has already toggled when the click arrives, so a checked state means the
		// popup should open.
		if (mGalleryName.isChecked()) {
			gallerySelectWindow.showAsDropDown(mGalleryName);
		} else {
			gallerySelectWindow.dismiss();
		}
	}

	private List<ImageItem> imageItems;
	private CameraFolderAdapter folderAdapter;
	private ListView folderList;
	private AlbumHelper helper;
	private AlbumGridViewAdapter albumGridViewAdapter;
	private Boolean combine;
	@Override
	protected void afterInject(Bundle savedInstanceState) {
		super.afterInject(savedInstanceState);
		// combine must be read before any pick can reach sendResult.
		combine = getIntent().getBooleanExtra("combine", true);
		init();// 初始化，helper Adapter的设置
		// initPop must run after init, because it reads helper and albumGridViewAdapter, which
		// init creates.
		initPop();// 标题栏下拉View
	}

	/**
	 * 初始化助手、适配器
	 */
	private void init() {

		mDesireImageCount = getIntent().getIntExtra("DESIRE_IMAGE_COUNT", 0);
		// A count of exactly 1 selects single mode; every other value, including 0, selects multi
		// mode.
		if (mDesireImageCount == 1) {
			mode = MODE_SINGLE;
		} else {
			mode = MODE_MULTI;
		}
		uploadIconTag = getIntent().getIntExtra(TYPE_ICON, 0);
		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());

		// 返回结果列表
		imageItems = helper.getAllImagesBucketList(false);

		albumGridViewAdapter = new AlbumGridViewAdapter(this, true, mode);
		mGrid.setAdapter(albumGridViewAdapter);
		albumGridViewAdapter.setShowCamera(true);
		albumGridViewAdapter.setData(imageItems);
		// The grid width is only known after layout, so the item size is computed in a one-time
		// layout listener.
		mGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						/** 按宽度分3列计算每项的尺寸 **/
						int width = mGrid.getWidth();
						// Integer division drops the remainder, e.g. width 1000 gives items of 333
						// px.
						int itemSize = width / 3;
						albumGridViewAdapter.setItemSize(itemSize);
						// removeOnGlobalLayoutListener exists from Jelly Bean; older versions only
						// have the deprecated name. Removing it keeps the size from being
						// recomputed on every layout.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							mGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						} else {
							mGrid.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						}
					}
				});
		mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					/** 处理GridView的item点击事件 **/
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// With the camera tile shown, position 0 launches the camera and other
						// positions are looked up through the adapter's getItem.
						if (albumGridViewAdapter.isShowCamera()) {
							if (position == 0) {
								photo();
							} else {
								ImageItem image = (ImageItem) parent.getAdapter().getItem(position);
								selectImageFromGrid(image, mode);
							}
						} else {
							ImageItem image = (ImageItem) parent.getAdapter().getItem(position);
							// Without the camera tile, every tap is handled as a single pick
							// whatever the screen's mode is.
							selectImageFromGrid(image, MODE_SINGLE);
						}
					}
				});
	}

	/**
	 * Paths of the selected images in tap order; confirm reads it, and folder switches re-apply it
	 * to the grid.
	 */
	private ArrayList<String> resultList = new ArrayList<String>();
	/** 选择在Grid上的图片结果 **/
	private void selectImageFromGrid(ImageItem image, int mode) {
		if (image != null) {
			if (mode == MODE_MULTI) {
				// Tapping an already selected path removes it; the confirm label then shows the
				// new count, and the button is disabled at zero.
				if (resultList.contains(image.getImagePath())) {
					resultList.remove(image.getImagePath());
					if (resultList.size() != 0) {
						mConfirm.setEnabled(true);
						mConfirm.setText("(" + resultList.size() + ")确定");
					} else {
						mConfirm.setEnabled(false);
						mConfirm.setText("确定");
					}
					folderAdapter.setSelectedImage(resultList);
				} else {
					// With a limit of 3 and three paths chosen, a fourth tap shows the toast and
					// returns before the adapter's select call.
					if (mDesireImageCount == resultList.size()) {
						Toast.makeText(this, "最多选择" + mDesireImageCount + "张图片",
								Toast.LENGTH_SHORT).show();
						return;
					}
					resultList.add(image.getImagePath());
					mConfirm.setEnabled(true);
					mConfirm.setText("(" + resultList.size() + ")确定");
					folderAdapter.setSelectedImage(resultList);
				}
				// Reached by both the add and the remove branch, after resultList has changed.
				albumGridViewAdapter.select(image);
			} else if (mode == MODE_SINGLE) {
				// Single mode skips resultList and hands the path straight to sendResult.
				sendResult(image.getImagePath());
			}
		}
	}

	private static final int REQUEST_CAMERA = 100;
	private Uri photoUri;
	/**
	 * Set in photo just before the camera starts and read back in onActivityResult; it stays empty
	 * until then.
	 */
	private String path = "";

	/** 调用相机拍照，照片保存到SD卡目录 **/
	public void photo() {
		try {
			Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File photoFile = null;
			String state = Environment.getExternalStorageState();
			String storageDirectory = FileUtils.SDPATH;
			// If external storage is not mounted, photoFile stays null and no camera is launched.
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				File dir = new File(storageDirectory);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-ddHHmmss");
				String date = sDateFormat.format(new java.util.Date());
				// The name has one-second precision, so two photos taken within the same second
				// get the same file name.
				photoFile = new File(storageDirectory + date + ".JPEG");
			}

			if (photoFile != null) {
				path = photoFile.getPath();
				photoUri = Uri.fromFile(photoFile);
				// The camera writes the full image to this file, which is why the result handler
				// uses path rather than the returned intent.
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(openCameraIntent, REQUEST_CAMERA);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled camera or crop results are ignored, so the picker stays open.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CAMERA:
				LogUtils.i("back from camera path is " + path);
				// A camera photo goes through the same combine and crop routing as a grid pick.
				sendResult(path);
				break;
			case REQUEST_MODIFY_ICON:
				// The crop screen writes to cropImagePath and, as return-data is false, may hand
				// back no intent.
				if(cropImagePath != null){
					// cropImagePath is set in startPhotoZoom before the crop screen starts.
					returnData(cropImagePath);
				}
			default:
				break;
			}
		}
	}

	/**
	 * 初始化相册列表数据，在标题栏的右侧进行相册的选择
	 */
	private void initPop() {
		// Tapping a folder replaces the grid's data and then dismisses the popup.
		folderAdapter = new CameraFolderAdapter(this,
				new CameraFolderAdapter.OnItemFolderClickListener() {

					@Override
					public void onItemFolderClick(final int position) {
						/** 延迟一下再关闭popwindow **/
						Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								// Position 0 shows the full image list loaded in init instead of
								// that adapter item's own images.
								if (position == 0) {
									mGalleryName.setText("相机胶卷");
									albumGridViewAdapter.setData(imageItems);
									if (resultList != null && resultList.size() > 0) {
										// Re-applies resultList so that picks made in other
										// folders still show as selected in the new list.
										albumGridViewAdapter.setDefaultSelected(resultList);
									}
								} else {
									mGalleryName.setText(folderAdapter.getItem(position).bucketName);
									albumGridViewAdapter.setData(folderAdapter.getItem(position).imageList);
									if (resultList != null && resultList.size() > 0) {
										albumGridViewAdapter.setDefaultSelected(resultList);
									}
								}

								// The checkbox is unchecked here so that selectGallery's toggle
								// stays in step with the popup being closed.
								mGalleryName.setChecked(false);
								gallerySelectWindow.dismiss();
							}
						}, 50);

					}
				});

		popView = LayoutInflater.from(this)
				.inflate(R.layout.pop_camera_folder_selected, null, false);
		folderList = (ListView) popView.findViewById(R.id.pcfs_list);
		folderList.setAdapter(folderAdapter);
		folderAdapter.setData(helper.getImagesBucketList(false));

		/** 弹窗宽高适应屏幕 **/
		gallerySelectWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, false);

		folderList.setSelection(0);
	}

	@Override
	public int getLayoutRes() {
		return R.layout.activity_local_gallery;
	}

	private String cropImagePath;
	/**
	 * 启动剪裁操作
	 *
	 * @param uri
	 */
	private void startPhotoZoom(Uri uri) {
		try {
			SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			String date = sDateFormat.format(new java.util.Date());
			if(!FileUtils.isFileExist("")) {
				FileUtils.createSDDir("");
			}
			// cropImagePath and saveUri must name the same file, since the crop screen writes to
			// saveUri while returnData reports cropImagePath.
			cropImagePath = FileUtils.SDPATH + date + ".JPEG";
			Uri saveUri = Uri.parse("file:///sdcard/ixmerex/" + date + ".JPEG");
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			// aspectX aspectY 是宽高的比例
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			// outputX outputY 是裁剪图片宽高
			intent.putExtra("outputX", 768);
			intent.putExtra("outputY", 768);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, saveUri);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			intent.putExtra("noFaceDetection", false);
			// The image is not put into the result intent; it is only written to EXTRA_OUTPUT.
			intent.putExtra("return-data", false);
			startActivityForResult(intent, REQUEST_MODIFY_ICON);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
