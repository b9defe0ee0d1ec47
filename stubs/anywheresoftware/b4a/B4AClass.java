// Stand-in for the runtime's B4AClass: the base of class modules, initialized once their BA exists.
package anywheresoftware.b4a;

public interface B4AClass {
	boolean IsInitialized();

	abstract class ImplB4AClass implements B4AClass {
		protected BA ba;

		public boolean IsInitialized() {
			return ba != null;
		}
	}
}
