/*
 * Holds a mutable title and content pair and compares pairs by value. Two pairs are equal when
 * both fields match, with null matching only null, and hashCode mixes the same two fields so equal
 * pairs hash alike.
 */
package com.dalmevio.rentcustomer.views;

public class ContentWithTitle {
	private String title;
	private String content;

	public ContentWithTitle(String title, String content) {
		this.title = title;
		this.content = content;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ContentWithTitle other = (ContentWithTitle) obj;
		if (content == null) {
			if (other.content != null)
				return false;
		} else if (!content.equals(other.content))
			return false;
		if (title == null) {
			if (other.title != null)
				return false;
		} else if (!title.equals(other.title))
			return false;
		return true;
	}

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Example: content "a" and title null give 31*1+97 = 128, then 31*128+0 = 3968. Changing
		// either field changes the hash of a pair already stored in a hash collection.
		result = prime * result + ((content == null) ? 0 : content.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
