/*
 * Checks the search URLs UrlFormatter builds: spaces become plus signs and an ampersand is
 * percent-encoded. The load-more variant also adds the given start index.
 */
package com.lanroza.java;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UrlFormatterTest {

	@Test
	public void encodesTheSearchedText() {
		assertEquals("http://gdata.youtube.com/feeds/api/videos?q=deen+assalam%26sabyan&max-results=10&v=2",
				UrlFormatter.buildUrlForSearchString("deen assalam&sabyan"));
		assertEquals("http://gdata.youtube.com/feeds/api/videos?q=ya+rahman&max-results=10&start-index=11&v=2",
				UrlFormatter.buildUrlForLoadMoreSearchString("ya rahman", "11"));
	}
}
