package welsara;

import java.util.zip.ZipException;

interface ZipExtraFieldParser extends ZipExtraFieldHandler {
   boolean initialized = beginInit();

   ZipExtraField open(ZipExtraFieldId id);

   ZipExtraField transform(ZipExtraField field, byte[] data, int offset, int length, boolean last) throws ZipException;

   static boolean beginInit() {
      while(ZipExtraFieldParser.class.getName().length() != 11 && (ZipExtraFieldParser.class.getModifiers() & 0x1000) != 0) {
         ;
      }


      return true;
   }
}
