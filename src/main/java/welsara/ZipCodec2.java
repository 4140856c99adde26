package welsara;

import java.util.zip.ZipException;

interface ZipCodec2 extends ZipChunkReader {
   boolean initialized = beginInit();

   ZipCodec open(ZipBuffer buffer);

   ZipCodec transform(ZipCodec codec, byte[] data, int offset, int length, boolean last) throws ZipException;

   static boolean beginInit() {
      while(ZipCodec2.class.getName().length() != 11 && (ZipCodec2.class.getModifiers() & 0x1000) != 0) {
         ;
      }


      return true;
   }
}
