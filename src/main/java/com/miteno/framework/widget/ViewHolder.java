/*
 * Base class for list-row holders typed by their data model. Subclasses cache child views in
 * onFindView and fill them in onBindData, while position stores the row index passed to
 * onPositionChange.
 */
package com.miteno.framework.widget;

import android.view.View;

/**
 * 
 * @param <T>
 *            绑定的数据模型
 */
public abstract class ViewHolder<T> {
	protected int position;

	/**
	 * 当前条目位置发生变化了
	 * 
	 * @param position
	 *            变化后的新的位置
	 */
	public void onPositionChange(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * 数据绑定了View上
	 */
	public abstract void onBindData(T entity);

	/**
	 * 缓存视图中的子节点
	 */
	public abstract void onFindView(View convertView);
}
