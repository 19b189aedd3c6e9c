/*
 * Fills GoodSepcialFragment's lvGoodSpecial, tvContent and llContent from the inflated layout and
 * nulls all three on unbind; each lookup throws through ButterKnife when the id is absent or the
 * view has another type.
 */
package com.tornetec.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornetec.android.R;

public class GoodSepcialFragment$$ViewBinder<T extends GoodSepcialFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * tvContent is bound, and must therefore exist in the layout, even though the fragment only
   * toggles llContent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_good_special, "field 'lvGoodSpecial'");
    target.lvGoodSpecial = finder.castView(view, R.id.lv_good_special, "field 'lvGoodSpecial'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  @Override public void unbind(T target) {
    target.lvGoodSpecial = null;
    target.tvContent = null;
    target.llContent = null;
  }
}
