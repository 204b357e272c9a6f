/*
 * Builds query URLs for the gdata.youtube.com feed API: chart feeds for movies and video searches,
 * each capped at 10 results. Only the search methods URL-encode their input; language, genre and
 * startIndex are inserted as given.
 */
package com.lanroza.java;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlFormatter {

	// Default Constructor
	public UrlFormatter() {

	}

	public static String buildUrlForMostRecent(String language) {
		// language goes into hl unencoded, and the region is fixed.
		String url = "http://gdata.youtube.com/feeds/api/charts/movies/most_recent?v=2&max-results=10&paid-content=false&hl="
				+ language + "&region=IN";
		return url;
	}

	public static String buildUrlForMostPopular() {
		String url = "http://gdata.youtube.com/feeds/api/charts/movies/most_popular?v=2&max-results=10&paid-content=false&hl=hi&region=IN";
		return url;
	}

	public static String buildUrlForTrending() {
		String url = "http://gdata.youtube.com/feeds/api/charts/movies/trending?v=2&max-results=10&paid-content=false&hl=hi&region=IN";
		return url;
	}

	public static String buildUrlForGenreBased(String genre, String language) {
		String url = "http://gdata.youtube.com/feeds/api/charts/movies/most_recent?v=2&max-results=10&paid-content=false&hl="
				+ language + "&region=IN&movie-genre=" + genre;
		return url;
	}

	/*Build URL from videos*/
	public static String buildUrlForSearchString(String textToSearch) {
		String searchString = null;
		try {
			// UTF-8 encoding turns spaces into + and escapes &, so "rock & roll" becomes
			// rock+%26+roll and cannot split the query.
			searchString = URLEncoder.encode(textToSearch, "utf-8");
		} catch (UnsupportedEncodingException e) {
			// Java always supports UTF-8, so this raw-text fallback is not expected to run.
			searchString = textToSearch;
		}
		String url = "http://gdata.youtube.com/feeds/api/videos?q="
				+ searchString + "&max-results=10&v=2";
		return url;
	}
	/*Build URL from videos for lazy loading*/
	public static String buildUrlForLoadMoreSearchString(String textToSearch,String startIndex) {
		String searchString = null;
		try {
			searchString = URLEncoder.encode(textToSearch, "utf-8");
		} catch (UnsupportedEncodingException e) {
			searchString = textToSearch;
		}
		String url = "http://gdata.youtube.com/feeds/api/videos?q="
				+searchString + "&max-results=10&start-index="+startIndex+"&v=2";
		return url;
	}

	
}
