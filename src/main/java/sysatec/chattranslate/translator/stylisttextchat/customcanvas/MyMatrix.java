/*
 * Matrix subclass that can travel through Java serialization and Android Parcels; both paths store
 * the nine values from getValues and restore them with setValues.
 */
package sysatec.chattranslate.translator.stylisttextchat.customcanvas;

import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class MyMatrix extends Matrix implements  Serializable,Parcelable{

    private static final long serialVersionUID = 6346371585195628612L;

    /**
     * creates identity matrix
     */
    public MyMatrix()
    {
    }

    public MyMatrix(Matrix src) {
        super(src);
    }

    /**
     * Matrix itself is not serializable, so its nine values are written explicitly after the
     * default fields.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        float m[] = new float[9];
        getValues(m);
        stream.writeObject(m);
    }

    /**
     * Deserialization runs Matrix's no-arg constructor, giving an identity matrix, before
     * setValues replaces it with the stored nine values.
     */
    private void readObject(ObjectInputStream stream) throws ClassNotFoundException,
            IOException, ClassNotFoundException, Exception{
        stream.defaultReadObject();
        float m[] = (float[])stream.readObject();
        setValues(m);
    }

    public static final Parcelable.Creator<MyMatrix> CREATOR
            = new MyMatrixCreator();

    /**
     * Reads into a nine-element array, so the array written by writeToParcel must have that same
     * length.
     */
    public MyMatrix(Parcel in){
        float [] m=new float[9];
        in.readFloatArray(m);
        super.setValues(m);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        float [] m=new float[9];
        getValues(m);
        dest.writeFloatArray(m);
    }

    /**
     * Creator that Parcel uses to rebuild instances through the Parcel constructor.
     */
    static class MyMatrixCreator implements Parcelable.Creator<MyMatrix> {
        @Override
        public MyMatrix createFromParcel(Parcel source) {
            return new MyMatrix(source);
        }

        @Override
        public MyMatrix[] newArray(int size) {
            return new MyMatrix[size];
        }
    }
}
