/*
 * Runs the copy builder twice, each time on a fresh destination, first leaving out age and then
 * naming only age, and prints each result. It then validates two people with the same rule chain
 * and prints the pass flag and message. The second person's short name, age of 200 and missing
 * birth date each break one of those rules.
 */
import java.util.Date;

import com.melrazo.ilkeitool.object.IlKeiCopyBean;
import com.melrazo.ilkeitool.validator.IlKeiValidator;
import com.melrazo.ilkeitool.validator.ProcessResult;

/**
 * Uses the library as a caller would: two copies, then one object validated twice.
 */
public class Example {
	static class Person {
		private String name;
		private Integer age;
		private Date born;

		Person(String name, Integer age, Date born) {
			this.name = name;
			this.age = age;
			this.born = born;
		}

		@Override
		public String toString() {
			return "Person[name=" + name + ", age=" + age + ", born=" + born + "]";
		}
	}

	public static void main(String[] args) {
		Person src = new Person("Budi", 30, new Date(0));

		Person dest = new Person("old", 1, null);
		IlKeiCopyBean.builder().withSource(src).withDestination(dest).excludeField("age").execute();
		System.out.println("copy excluding age: " + dest);

		// A new destination is needed so the second copy does not start from the first copy's
		// result.
		dest = new Person("old", 1, null);
		IlKeiCopyBean.builder().withSource(src).withDestination(dest).useField("age").execute();
		System.out.println("copy using age:     " + dest);

		print("valid person", src);
		print("invalid person", new Person("Bo", 200, null));
	}

	static void print(String what, Person p) {
		// The second argument of pick is the label. For integers, withMaxLen bounds the parsed
		// value, not the digit count, so an age of 200 is over the limit of 150.
		ProcessResult pr = IlKeiValidator.builder().withPojo(p)
				.pick("name", "Nama").isMandatory().asString().withMinLen(3).pack()
				.pick("age", "Umur").isMandatory().asInteger().withMaxLen(150).pack()
				.pick("born", "Lahir").isMandatory().asDate().pack()
				.validate();
		System.out.println(what + ": result=" + pr.isResult() + ", message=" + pr.getMessage());
	}
}
