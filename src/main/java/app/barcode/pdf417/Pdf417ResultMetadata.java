/*
 * Holds metadata for one decoded PDF417 symbol as plain mutable fields filled through setters, and
 * isLastSegment is the only getter this class declares.
 */
package app.barcode.pdf417;

/**
 * Metadata of a decoded PDF417 symbol: segment index and count, file id, optional data
 * and further optional fields. Unset numeric fields hold -1.
 */
public final class Pdf417ResultMetadata {

  private int segmentIndex;
  private String fileId;
  private int[] optionalData;
  private boolean lastSegment;
  /**
   * -1 marks the count as not yet set, and setSegmentCount stores any value it is given, including
   * -1 again.
   */
  private int segmentCount = -1;
  private String sender;
  private String addressee;
  private String fileName;
  /**
   * -1 means unset, as with checksum and timestamp below.
   */
  private long fileSize = -1;
  private int checksum = -1;
  private long timestamp = -1L;

  public boolean isLastSegment() {
    return lastSegment;
  }

  public void setAddressee(String addressee) {
	this.addressee = addressee;
  }

  public void setChecksum(int checksum) {
	this.checksum = checksum;
  }

  public void setFileId(String fileId) {
	this.fileId = fileId;
  }

  public void setFileName(String fileName) {
	this.fileName = fileName;
  }

  public void setFileSize(long fileSize) {
	this.fileSize = fileSize;
  }

  public void setLastSegment(boolean lastSegment) {
	this.lastSegment = lastSegment;
  }

  /**
   * Stores the caller's array reference itself, so later writes to that array show through this
   * object.
   */
  public void setOptionalData(int[] optionalData) {
	this.optionalData = optionalData;
  }

  public void setSegmentCount(int segmentCount) {
	this.segmentCount = segmentCount;
  }

  public void setSegmentIndex(int segmentIndex) {
	this.segmentIndex = segmentIndex;
  }
  
  public void setSender(String sender) {
	this.sender = sender;
  }

  public void setTimestamp(long timestamp) {
	this.timestamp = timestamp;
  }

}
