// Stand-in for the ad SDK's AdRequest; the ad service is not rebuilt here. It only gathers the
// keywords that the app adds to a request.
package com.google.ads;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdRequest {
	public final Set<String> keywords = new LinkedHashSet<String>();

	public AdRequest addKeyword(String keyword) {
		keywords.add(keyword);
		return this;
	}
}
