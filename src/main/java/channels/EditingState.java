package channels;

/** Text with its composing region; -1 marks no region. */
public class EditingState {
	public final String text;
	public final int composingStart;
	public final int composingEnd;

	public EditingState(String text, int composingStart, int composingEnd) {
		this.text = text;
		this.composingStart = composingStart;
		this.composingEnd = composingEnd;
	}
}
