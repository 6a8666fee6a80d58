/*
 * Grid of selectable text items backed by HListViewAdapter, working in single-select or
 * multi-select mode as read from XML. Construction only reads attributes and inflates the layout.
 * setAdapter must be called before any selection or data method, because those methods use the
 * adapter field, which stays null until then. Single-select state lives in the adapter's selection
 * position and multi-select state in each entity's selected flag, and each change calls
 * notifyDataSetChanged so the grid redraws.
 */
package com.dalmevio.rentcustomer.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.entity.HListViewEntity;
import com.dalmevio.rentcustomer.ui.adapter.HListViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CAGridView extends LinearLayout {
  GridView gridView;
  private HListViewAdapter adapter;
  private OnCagvItemClickListener itemClickListener;
  /**
   * Applied to the grid only when setAdapter runs; a change made afterwards takes effect on the
   * next setAdapter call.
   */
  private int maxNumColumns = 2;
  /**
   * Decides whether a tap toggles an entity's flag or moves the adapter's single selection.
   */
  private boolean multiSelect = false;

  public CAGridView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public CAGridView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs);
  }

  /**
   * 初始化
   */
  private void init(final Context context, final AttributeSet attrs) {
    readAttributes(context, attrs);
    View view = LayoutInflater.from(context).inflate(R.layout.widget_ca_gridview, this);
    ButterKnife.inject(this, view);
  }

  /**
   * 获取自定义属性
   *
   * @param context 上下文
   * @param attrs 属性集
   */
  private void readAttributes(final Context context, final AttributeSet attrs) {
    // Position 0 of this styleable sets multiSelect and position 1 sets the column count;
    // attributes absent from the XML keep the field defaults.
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CAGridViewStyle);
    final int count = ta.getIndexCount();
    for (int i = 0; i < count; i++) {
      int attr = ta.getIndex(i);
      switch (attr) {
        case 0:
          multiSelect = ta.getBoolean(attr, false);
          break;
        case 1:
          maxNumColumns = ta.getInt(attr, 2);
          break;
      }
    }
    // The TypedArray must not be read after recycling.
    ta.recycle();
  }

  /**
   * 清除所有选项
   */
  public void clear() {
    // Resets only the per-entity flags; the adapter's single-select position is left as it is.
    List<HListViewEntity> entities = adapter.getData();
    final int count = entities.size();
    for (int i = 0; i < count; i++) {
      entities.get(i).setIsSelected(false);
    }
    adapter.notifyDataSetChanged();
  }

  /**
   * 返回项目数量
   *
   * @return 项目数量
   */
  public int getDataCount() {
    return adapter.getCount();
  }

  /**
   * 获取每行列数
   *
   * @return 每行列数
   */
  public int getMaxNumColumns() {
    return maxNumColumns;
  }

  /**
   * 返回选择位置
   *
   * @return 选择位置
   */
  public int getSelection() {
    // Reports the adapter's single-select position, which the tap handler and setSelections update
    // in single-select mode.
    return adapter.getSelection();
  }

  /**
   * 返回所有选定项目
   *
   * @return 选定项目
   */
  public List<HListViewEntity> getSelectionEntities() {
    List<HListViewEntity> selection = new ArrayList<HListViewEntity>();
    List<HListViewEntity> entities = adapter.getData();
    final int count = entities.size();
    for (int i = 0; i < count; i++) {
      if (entities.get(i).isSelected()) selection.add(entities.get(i));
    }
    return selection;
  }

  /**
   * 返回所选项目
   *
   * @return 所选项目
   */
  public HListViewEntity getSelectionEntity() {
    // Looks up the item at the adapter's single-select position.
    return (HListViewEntity) adapter.getItem(getSelection());
  }

  /**
   * 返回适配器数据
   *
   * @return 适配器数据
   */
  public List<HListViewEntity> getViewData() {
    return adapter.getData();
  }

  /**
   * 设置适配器
   *
   * @param context 上下文
   * @param resId string-array的res ID
   */
  public void setAdapter(final Context context, final int resId) {
    // Each string becomes an entity with its array index as the second argument, so an array
    // {"A","B"} yields ("A",0) and ("B",1).
    List<String> data = Arrays.asList(getResources().getStringArray(resId));
    ArrayList<HListViewEntity> dataHolder = new ArrayList<HListViewEntity>();
    for (int i = 0; i < data.size(); i++) {
      dataHolder.add(new HListViewEntity(data.get(i), i));
    }
    setAdapter(context, dataHolder);
  }

  /**
   * 设置适配器，并设置监听
   */
  public void setAdapter(final Context context, final ArrayList<HListViewEntity> dataHolder) {
    // Replaces any earlier adapter and item listener, so earlier selections are dropped along with
    // the old data.
    adapter = new HListViewAdapter(context, dataHolder);
    gridView.setNumColumns(maxNumColumns);
    gridView.setAdapter(adapter);
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HListViewEntity entity = (HListViewEntity) adapter.getItem(position);
        // In multi-select mode a tap toggles the tapped entity's flag; otherwise it moves the
        // single selection to the tapped position.
        if (multiSelect) {
          entity.setIsSelected(!entity.isSelected());
          adapter.notifyDataSetChanged();
        } else setSelection(position);

        // The caller's listener runs after the selection state has already been updated.
        if (itemClickListener != null) itemClickListener.onCagvItemClick(parent, view, position, id);
      }
    });
  }

  /**
   * 设置每行列数
   *
   * @param maxNumColumns 每行列数
   */
  public void setMaxNumColumns(final int maxNumColumns) {
    // Does not touch gridView, so call it before setAdapter for it to take effect.
    this.maxNumColumns = maxNumColumns;
  }

  /**
   * 设置item点击监听
   *
   * @param itemClickListener item点击监听
   */
  public void setOnCagvItemClickListener(final OnCagvItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  /**
   * 设置当前位置被选择
   *
   * @param position 位置
   */
  public void setSelection(final int position) {
    adapter.setSelection(position);
    // A refresh is needed so that the grid redraws its items for the new position.
    adapter.notifyDataSetChanged();
  }

  /**
   * 设置所有的匹配项为选中
   *
   * @param strings data中的字符串
   */
  public void setSelections(final ArrayList<String> strings) {
    // Null or empty input changes nothing. Matching uses exact title equality; in multi-select
    // mode each match is flagged, otherwise each match passes its index to setSelection in turn.
    if (strings != null && strings.size() > 0) {
      List<HListViewEntity> entities = adapter.getData();
      for (int i = 0; i < strings.size(); i++) {
        for (int j = 0; j < entities.size(); j++) {
          if (strings.get(i).equals(entities.get(j).getTitle())) {
            // Matches add to existing flags rather than replacing them. In single-select mode the
            // last match wins: strings ["B","A"] over entities A, B leave position 0 selected.
            if (multiSelect) entities.get(j).setIsSelected(true);
            else adapter.setSelection(j);
          }
        }
      }
      // A single refresh runs after all the matches, since the loop calls the adapter directly
      // rather than this class's setSelection.
      adapter.notifyDataSetChanged();
    }
  }

  public interface OnCagvItemClickListener {
    void onCagvItemClick(AdapterView<?> adapterView, View view, int position, long id);
  }
}
