/*
 * Tests the validator builder against a form with two string fields and a date, checking the pass
 * flag and the exact failure messages. A message starts with the label when pick is given one and
 * with the field name otherwise. The pick helper starts a single-rule chain. The validate helper
 * builds a two-rule chain in which the text rule passes for short input, so a bad number reaches
 * its own message.
 */
package com.melrazo.ilkeitool.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class IlKeiValidatorTest {

	static class Form {
		String text;
		String number;
		Date date;

		Form(String text, String number) {
			this.text = text;
			this.number = number;
		}
	}

	private static IValidatorRule pick(Form f, String field) {
		return IlKeiValidator.builder().withPojo(f).pick(field);
	}

	private static ProcessResult validate(Form f) {
		return IlKeiValidator.builder().withPojo(f)
				.pick("text", "Teks").isMandatory().asString().withMaxLen(5).pack()
				.pick("number", "Angka").isMandatory().asInteger().pack()
				.validate();
	}

	@Test
	public void validatesPojo() {
		ProcessResult bad = validate(new Form("abc", "x"));
		assertFalse(bad.isResult());
		assertEquals("Angka harus integer", bad.getMessage());
		assertTrue(validate(new Form("abc", "7")).isResult());
	}

	@Test
	public void doubleRuleParsesAndBoundsValue() {
		Form f = new Form(null, "abc");
		assertEquals("number harus type double", pick(f, "number").isMandatory().asDouble().pack().validate().getMessage());
		f.number = "12.5";
		assertTrue(pick(f, "number").isMandatory().asDouble().pack().validate().isResult());
		// 12.5 exceeds 10, so for doubles withMaxLen bounds the parsed value rather than the
		// character count.
		assertFalse(pick(f, "number").asDouble().withMaxLen(10).pack().validate().isResult());
	}

	@Test
	public void dateRuleIgnoresDefaultLocale() {
		Locale old = Locale.getDefault();
		// English is set as the default locale to show that the date rule does not depend on it.
		// The finally block restores the old default so other tests keep their locale.
		Locale.setDefault(Locale.ENGLISH);
		try {
			Form f = new Form(null, null);
			// This is 365 days in milliseconds after the epoch.
			f.date = new Date(365L * 24 * 3600 * 1000);
			assertTrue(pick(f, "date").isMandatory().asDate().withDateFormat("dd MMMM yyyy").pack().validate().isResult());
		} finally {
			Locale.setDefault(old);
		}
	}

	@Test
	public void mandatoryRejectsNullEmptyAndUnparsedDate() {
		Form f = new Form("", null);
		assertEquals("text harus diisi", pick(f, "text").isMandatory().pack().validate().getMessage());
		assertEquals("number harus diisi", pick(f, "number").isMandatory().pack().validate().getMessage());
		// date is still null here, so the mandatory message comes first.
		assertEquals("date harus diisi", pick(f, "date").isMandatory().asDate().pack().validate().getMessage());
		f.date = new Date(0);
		// The date is set, but a check against the format yyyy-MM gives a different failure than
		// the mandatory one.
		assertEquals("date harus tanggal", pick(f, "date").isMandatory().asDate().withDateFormat("yyyy-MM").pack().validate().getMessage());
	}

	@Test
	public void stringRuleBoundsLength() {
		Form f = new Form("ab", null);
		assertEquals("text panjang minimum adalah 3", pick(f, "text").asString().withMinLen(3).pack().validate().getMessage());
		assertTrue(pick(f, "text").asString().withMinLen(2).withMaxLen(2).pack().validate().isResult());
		// Both fields are bad here, yet the text message is returned, so the text rule, picked
		// first, decides the result.
		assertEquals("Teks panjang maksimum adalah 5", validate(new Form("toolong", "x")).getMessage());
	}

	@Test
	public void integerAndLongRulesBoundAndParseValue() {
		Form f = new Form(null, "12");
		// The value 12 is below 13, and it passes a minimum of 5 but exceeds a maximum of 10. Both
		// limits therefore compare the number, and the long rule repeats the same cases.
		assertEquals("number panjang minimum adalah 13", pick(f, "number").asInteger().withMinLen(13).pack().validate().getMessage());
		assertEquals("number panjang maksimum adalah 10", pick(f, "number").asInteger().withMinLen(5).withMaxLen(10).pack().validate().getMessage());
		assertEquals("number panjang minimum adalah 13", pick(f, "number").asLong().withMinLen(13).pack().validate().getMessage());
		assertEquals("number panjang maksimum adalah 10", pick(f, "number").asLong().withMinLen(5).withMaxLen(10).pack().validate().getMessage());
		f.number = "x";
		assertEquals("number harus integer", pick(f, "number").asInteger().pack().validate().getMessage());
		assertEquals("number harus type long", pick(f, "number").asLong().pack().validate().getMessage());
		f.number = null;
		// Without isMandatory, a null value passes the integer check.
		assertTrue(pick(f, "number").asInteger().pack().validate().isResult());
	}
}
