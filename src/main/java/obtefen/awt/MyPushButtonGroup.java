package obtefen.awt;

import java.util.Vector;

/**
 * Exclusive design here is we're using one 'channel' at a time.
 * <BR>
 * Devices derived from Canvas are used instead of CheckboxGroups. Further,
 * this allows the use of an abstract class, MyPushButton, to define the
 * "draw" method for a joint push button, then an implementation of it by
 * a custom tool.
 * <BR>
 */
public class MyPushButtonGroup {
		/**
		 * The pressed button, or null when none is pressed.
		 */
		MyPushButton cur;
		Vector<PolygonData> customPolygons;

		public MyPushButtonGroup(){
			cur=null;
			// This becomes the group for every button constructed afterwards. Buttons built
			// earlier keep their group.
			MyPushButton.defaultPBG=this;
			customPolygons=new Vector<PolygonData>();
		}
}
