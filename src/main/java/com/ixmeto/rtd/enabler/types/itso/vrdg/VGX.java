/*
 * Decodes a variable-length header from a byte array starting at a given offset: a 6-bit length, a
 * 10-bit reference and, when the reference's top two bits call for it, a reference number. It
 * stores the number of bytes it consumed in size, so subclasses can start parsing their own fields
 * right after the header.
 */
package com.ixmeto.rtd.enabler.types.itso.vrdg;

import java.io.Serializable;

public class VGX implements Serializable
  { 
    
  private byte length;
  private short ref;
  private int refNum = 0;
  protected int size = 0;
  
  protected VGX(final int offset, final byte[] data) 
    {
    super ();
    int index = offset;
    
    // Bytes 0x05 0x12 0x34 decode to length 1 and ref 0x112, which selects case 1, so refNum is
    // 0x1234 and size is 3.
    this.length = (byte)((data[index] & 0xFC) >>> 2);
    this.ref = (short) (((data[index++] & 3) << 8) | (data[index++] & 0xFF));
    
    // the top two bits of the reference select how the reference number is encoded
    switch ((this.ref & 0x300) >>> 8)
      {
      case 0:
        {
        // The low ref byte is taken unsigned, so refNum ranges from 0 to 0xFF.
        this.refNum = this.ref & 0xFF;
        break;
        }
      case 1:
        {
        this.refNum = (data[index++] & 0xFF) | ((ref & 0xFF) << 8);
        break;
        }
      // Selector values 2 and 3 leave refNum at 0 and consume no third byte.
      default:
        {
        
        break;
        }
      }
    
    // This is 2 bytes for selector values 0, 2 and 3, or 3 bytes when case 1 read an extra byte.
    size = index - offset;   
  }
  
  public byte getVGXLength()
   {
    return length;
  }
  
  public short getVGXRef()
   {
    return ref;
  }
  
  public int getVGXRefNum()
   { 
    return refNum;
  }
  
  @Override
  public String toString()
    {
    StringBuffer buf = new StringBuffer ();
    
    buf.append("length=").append(this.length);
    buf.append(", VGXRef=").append(this.ref);
    buf.append(", VGXRefNum=").append(this.refNum);
    
    return buf.toString();
  }
  
  /**
   * Subclasses add this to their offset to find their first field, then overwrite size with their
   * full length.
   */
  protected final int getSize()
   {
    return size;
  }

  }
