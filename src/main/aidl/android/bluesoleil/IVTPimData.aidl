package android.bluesoleil;

parcelable IVTPimData;
