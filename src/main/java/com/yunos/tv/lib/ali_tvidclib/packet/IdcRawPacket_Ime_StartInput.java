/*
 * Holds the editor settings for starting text input under packet id 10600: input type, IME
 * options, action id and label, hint and initial text. The same fields travel over the socket
 * through readBody and writeBody, and between Android components through Parcelable.
 * applyToEditText then copies them onto an EditText.
 */
package com.yunos.tv.lib.ali_tvidclib.packet;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.EditText;

import com.yunos.tv.lib.support.BufferCodec;
import com.yunos.tv.lib.support.StringUtils;

import java.nio.ByteBuffer;

public class IdcRawPacket_Ime_StartInput extends Packet implements Parcelable {
	private int inputType;
	private int imeOptions;
	private int actionId;
	private String actionLabel;
	private String hint;
	private String text;

	@Override
	public int describeContents() {
	    return 0;
	}

	/**
	 * Used by CREATOR to rebuild the packet from a Parcel; the id is fixed at 10600, as in the
	 * public constructor.
	 */
	IdcRawPacket_Ime_StartInput(Parcel source) {
	    super(10600);
	    this.readFromParcel(source);
	}
	
	public IdcRawPacket_Ime_StartInput() {
	    super(10600);
	}
	
	/**
	 * Nothing to build here, since the fields themselves are written as the body.
	 */
	@Override
	public void prepare() {
		
	}
	
	/**
	 * Must read in the same order writeToParcel writes: three ints, then action label, hint and
	 * text.
	 */
	private void readFromParcel(Parcel source) {
	    this.inputType = source.readInt();
	    this.imeOptions = source.readInt();
	    this.actionId = source.readInt();
	    this.actionLabel = source.readString();
	    this.hint = source.readString();
	    this.text = source.readString();
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    dest.writeInt(this.inputType);
	    dest.writeInt(this.imeOptions);
	    dest.writeInt(this.actionId);
	    dest.writeString(this.actionLabel);
	    dest.writeString(this.hint);
	    dest.writeString(this.text);
	}
	
	/**
	 * Reads three 4-byte ints and then three strings, the exact order writeBody uses; the result
	 * is always true, so a short buffer shows up as an exception from ByteBuffer rather than a
	 * false return.
	 */
	@Override
	public boolean readBody(ByteBuffer byteBuffer) {
		this.inputType = byteBuffer.getInt();
		this.imeOptions = byteBuffer.getInt();
		this.actionId = byteBuffer.getInt();
		this.actionLabel = BufferCodec.readString(byteBuffer);
		this.hint = BufferCodec.readString(byteBuffer);
		this.text = BufferCodec.readString(byteBuffer);
		
		return true;
	}

	@Override
	public String describe()	{
		return "inputType=0x" + Integer.toHexString(inputType) +
			   ", options=0x" + Integer.toHexString(imeOptions) + ", " +
			   "action id: " + actionId + ", " +  "action lable: " + actionLabel + ", " +
			   "hint: " + hint;
	}
	
	/**
	 * The action label and its id are applied only when the label is not empty, so an empty label
	 * leaves the EditText's action unchanged.
	 */
	public void applyToEditText(Context context, EditText editText) {
		editText.setInputType(inputType);
		editText.setImeOptions(imeOptions);
		editText.setHint(hint);
		if (StringUtils.isNotEmpty(actionLabel)) {
			editText.setImeActionLabel(actionLabel, actionId);
		}
		editText.setText(text);
	}
	
	/**
	 * Three 4-byte ints make 12 bytes; the encoded sizes of the three strings are added. This must
	 * equal what writeBody writes, or the remaining() check in Packet.encode fails.
	 */
	@Override
	public int getBodySize()	{
		return 4 + 4 + 4 +
			BufferCodec.stringEncodedSize(actionLabel) +
			BufferCodec.stringEncodedSize(hint) +
			BufferCodec.stringEncodedSize(text);
	}

	@Override
	public void writeBody(ByteBuffer byteBuffer) {
		byteBuffer.putInt(this.inputType);
		byteBuffer.putInt(this.imeOptions);
		byteBuffer.putInt(this.actionId);
		BufferCodec.writeString(this.actionLabel, byteBuffer);
		BufferCodec.writeString(this.hint, byteBuffer);
		BufferCodec.writeString(this.text, byteBuffer);
	}
	
	/**
	 * Lets Android recreate the packet from a Parcel through the package-private constructor.
	 */
	public static final Parcelable.Creator<IdcRawPacket_Ime_StartInput> CREATOR =
			new Parcelable.Creator<IdcRawPacket_Ime_StartInput>() {
		@Override
		public IdcRawPacket_Ime_StartInput createFromParcel(Parcel source) {
		    return new IdcRawPacket_Ime_StartInput(source);
		}
		
		@Override
		public IdcRawPacket_Ime_StartInput[] newArray(
		        int size) {
		    return new IdcRawPacket_Ime_StartInput[size];
		}
	};
}
