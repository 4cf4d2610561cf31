package com.melrazo.ilkeitool.object;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IlKeiCopyBeanTest {

	static class Src {
		String name = "src";
		String note = "src note";
	}

	static class Dest {
		String name = "dest";
		String note = "dest note";
	}

	@Test
	public void copiesFieldsLessExcluded() {
		Dest d = new Dest();
		IlKeiCopyBean.builder().withSource(new Src()).withDestination(d).excludeField("note").execute();
		assertEquals("src", d.name);
		assertEquals("dest note", d.note);
	}
}
