/*
 * Tests the copy builder with Src and Dest, which share field names. Their count fields differ in
 * type (int versus long), and each object holds its own collections. This lets the tests check
 * which fields are copied, which are skipped, and that skipped collections keep their identity.
 */
package com.melrazo.ilkeitool.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class IlKeiCopyBeanTest {

	static class Src {
		String name = "src";
		String note = "src note";
		String city = "src city";
		String empty = null;
		int count = 5;
		List<String> tags = new ArrayList<>();
		Set<String> codes = new HashSet<>();
	}

	static class Dest {
		String name = "dest";
		String note = "dest note";
		String city = "dest city";
		String empty = "kept";
		long count = 1;
		List<String> tags = new ArrayList<>();
		Set<String> codes = new HashSet<>();
	}

	@Test
	public void copiesFieldsLessExcluded() {
		Dest d = new Dest();
		IlKeiCopyBean.builder().withSource(new Src()).withDestination(d).excludeField("note").execute();
		assertEquals("src", d.name);
		assertEquals("dest note", d.note);
	}

	@Test
	public void allFieldsSkipsUnassignableCollectionAndNullValues() {
		Dest d = new Dest();
		// Holding the original references lets assertSame show that the collections were left in
		// place and not replaced.
		List<String> tags = d.tags;
		Set<String> codes = d.codes;
		IlKeiCopyBean.builder().withSource(new Src()).withDestination(d).execute();
		// count stays 1, so the int source value is not copied into the long field.
		assertEquals(1L, d.count);
		assertSame(tags, d.tags);
		assertSame(codes, d.codes);
		// A null source value leaves the destination's value unchanged.
		assertEquals("kept", d.empty);
	}

	@Test
	public void useFieldCopiesOnlyNamedFieldsLessExcluded() {
		Dest d = new Dest();
		// missing names no field on either class. name is both used and excluded, and the expected
		// result shows exclusion winning. count is named but still not copied between int and
		// long.
		IlKeiCopyBean.builder().withSource(new Src()).withDestination(d).useField("missing").useField("note")
				.useField("name").useField("count").excludeField("name").execute();
		assertEquals("src note", d.note);
		assertEquals(1L, d.count);
		assertEquals("dest", d.name);
		assertEquals("dest city", d.city);
	}

	@Test
	public void nullSourceChangesNothing() {
		Dest d = new Dest();
		// No source is set at all.
		IlKeiCopyBean.builder().withDestination(d).execute();
		assertEquals("dest", d.name);
	}
}
