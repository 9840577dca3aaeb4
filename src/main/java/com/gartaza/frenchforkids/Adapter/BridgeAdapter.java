package com.gartaza.frenchforkids.Adapter;

import android.content.Context;

import com.gartaza.frenchforkids.Model.CategoriesModel;
import com.gartaza.frenchforkids.View.BridgeActivity;

import java.util.List;

// The cards of a category: the same grid items as the categories, without a translation
public class BridgeAdapter extends CategoriesAdapter {

    public BridgeAdapter(Context context, List<CategoriesModel> list) {
        super(context, list);
    }

    // Opening the card's screen
    @Override
    void open(CategoriesModel model) {
        ((BridgeActivity) context).intentToShowActivity(model.getName());
    }
}
