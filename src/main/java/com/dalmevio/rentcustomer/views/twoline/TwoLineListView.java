/*
 * Shows a two-column cascading picker of Condition items, each column a ListView backed by a
 * CascadeAdapter. Clicking a left item loads its child list into the right column and remembers
 * that item. Clicking a right item reports the remembered parent and the clicked child to the
 * registered IClickTwoLineView. setAttrs must run before initViews, because initViews reads the
 * layout mode.
 */
package com.dalmevio.rentcustomer.views.twoline;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalmevio.rentcustomer.R;
import com.dalmevio.rentcustomer.views.twoline.entity.Condition;

import java.util.List;

public class TwoLineListView extends LinearLayout implements AdapterView.OnItemClickListener{
  /**
   * A value of 1 adds both lists when the view is built, and 2 adds only the left list until a
   * left item is clicked; any other value adds neither list.
   */
  private int layoutMode = 1;
  private ListView leftListView;
  private ListView rightListView;
  private CascadeAdapter leftAdapter;
  private CascadeAdapter rightAdapter;
  private IClickTwoLineView listener;
  Condition selectedCondition = null;
  public TwoLineListView(Context context) {
    this(context, null);
  }

  public TwoLineListView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TwoLineListView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setAttrs(attrs);
    initViews();
    initTransition();
  }
  /**
   * LayoutTransition animates children as they are added, such as the right list appearing on the
   * first click in mode 2.
   */
  private void initTransition() {
    LayoutTransition mTransition = new LayoutTransition();
    this.setLayoutTransition(mTransition);
  }
  private ListView createListView(){
    ListView listView=new ListView(getContext());
    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    // Each list has weight 1, so the two lists split the layout's horizontal space evenly.
    layoutParams.weight=1;
    listView.setLayoutParams(layoutParams);
    listView.setDividerHeight(0);
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    listView.setVerticalScrollBarEnabled(false);
    listView.setSelector(R.drawable.default_img_null);
    return listView;
  }
  private void initViews(){
    initLeftList();
    initRightList();
    if (layoutMode == 1) {
      addView(leftListView);
      addView(rightListView);
    }
    if(layoutMode == 2){
      addView(leftListView);
    }
  }


  private void initLeftList(){
    leftListView=createListView();
    leftListView.setOnItemClickListener(this);
    leftAdapter= new CascadeAdapter(getContext());
    leftListView.setAdapter(leftAdapter);
  }

  private void initRightList() {
    rightListView=createListView();
    rightListView.setOnItemClickListener(this);
    rightAdapter=new CascadeAdapter(getContext());
      rightListView.setAdapter(rightAdapter);
    }

  private void setAttrs(AttributeSet attrs) {
    TypedArray a=getContext().obtainStyledAttributes(attrs, R.styleable.TwoLineListView);
    int num=a.getIndexCount();
    // Index 0 is the first attribute declared in the TwoLineListView styleable, and all other
    // indices are ignored; without that attribute the mode stays 1.
    for(int i=0;i<num;i++){
      int attr = a.getIndex(i);
      switch (attr){
        case 0:
          layoutMode = a.getInt(attr, 1);
          break;
        default:
          break;
      }
    }
    a.recycle();
  }
//implement the AdapterView.OnItemClickListener
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
   parent.setSelection(position);
    if(parent.equals(leftListView)){
      // In mode 2 only the left list is a child, so the first left click adds the right list;
      // later clicks find two children and skip this step.
      if(getChildCount()<=1)
        addView(rightListView);
      List<Condition> children=leftAdapter.getItem(position).<Condition>getChildList();
      // When the group's getChildList returns null, the right list keeps its previous data, but
      // selectedCondition is still updated on the next line.
      if(children!=null)
      rightAdapter.setData(children);
        selectedCondition =leftAdapter.getItem(position);
    }
     if(parent.equals(rightListView)) {
       Condition item = rightAdapter.getItem(position);
       if(listener!=null){
         // selectedCondition is still null if no left item has been clicked yet.
         listener.onClickItem(selectedCondition,item);
       }
    }
  }
  public interface IClickTwoLineView{
    void onClickItem(Condition parent, Condition child);
  }
 public  <T extends Condition> void setData(List<T>data){
    leftAdapter.setData(data);
   if (layoutMode==1) {
     // Simulates a click on row 0, so the right list shows the first group's children and
     // selectedCondition is set.
     leftListView.performItemClick(leftListView.getChildAt(0), 0, 0);
   }
 }
 public void setListener(IClickTwoLineView listener){
  this.listener=listener;
 }
}
