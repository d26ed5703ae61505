/*
 * Exposes the client's shape, color and the dialog that takes status messages.
 */
package obtefen.awt;

public interface IClient {
	public void setShape(IShape shape);
	public IShape getShape();
	public void setColor(IColor color);
	public IColor getColor();
	
	public IStub2 getDialog();
}
