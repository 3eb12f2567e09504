/*
 * Holds the details of one issued invoice as a plain bean with no validation annotations, so every
 * field is optional and defaults to null. It is nested inside InvoiceRecordRequest, where it may be
 * left out; that field carries no @Valid, so none of these values is validated there.
 * Codes, numbers, the issue time and the two links are kept as Strings exactly as received, with
 * no parsing of the time or URLs.
 */
package org.melradex.dto;

public final class InvoiceInfo {

    /**
     * The two type fields, invType and invoiceType, are stored independently, and nothing here
     * relates one to the other.
     */
    private Integer invType;
    private String invCode;
    private Integer invoiceType;
    private String invNo;
    private String invDateTime;
    private String taxControlCode;
    private String invCheckCode;
    /**
     * The three amount fields are Integers, so they hold whole units with no fractional part and
     * are null until set.
     */
    private Integer invTotalPrice;
    private Integer invoiceTotalPriceTax;
    private Integer invoiceTotalTax;
    private String pdfUrl;
    private String imgUrl;

    public Integer getInvType() {
        return invType;
    }

    public void setInvType(Integer invType) {
        this.invType = invType;
    }

    public String getInvCode() {
        return invCode;
    }

    public void setInvCode(String invCode) {
        this.invCode = invCode;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvNo() {
        return invNo;
    }

    public void setInvNo(String invNo) {
        this.invNo = invNo;
    }

    public String getInvDateTime() {
        return invDateTime;
    }

    public void setInvDateTime(String invDateTime) {
        this.invDateTime = invDateTime;
    }

    public String getTaxControlCode() {
        return taxControlCode;
    }

    public void setTaxControlCode(String taxControlCode) {
        this.taxControlCode = taxControlCode;
    }

    public String getInvCheckCode() {
        return invCheckCode;
    }

    public void setInvCheckCode(String invCheckCode) {
        this.invCheckCode = invCheckCode;
    }

    public Integer getInvTotalPrice() {
        return invTotalPrice;
    }

    public void setInvTotalPrice(Integer invTotalPrice) {
        this.invTotalPrice = invTotalPrice;
    }

    public Integer getInvoiceTotalPriceTax() {
        return invoiceTotalPriceTax;
    }

    public void setInvoiceTotalPriceTax(Integer invoiceTotalPriceTax) {
        this.invoiceTotalPriceTax = invoiceTotalPriceTax;
    }

    public Integer getInvoiceTotalTax() {
        return invoiceTotalTax;
    }

    public void setInvoiceTotalTax(Integer invoiceTotalTax) {
        this.invoiceTotalTax = invoiceTotalTax;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
