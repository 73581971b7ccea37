// Stand-in for the ad SDK's AdView; the ad service is not rebuilt here. A layout inflates it as
// an empty view, and loadAd keeps the last request instead of fetching an ad.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		request = adRequest;
	}
}
