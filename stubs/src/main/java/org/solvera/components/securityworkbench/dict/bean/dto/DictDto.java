package org.solvera.components.securityworkbench.dict.bean.dto;

/** Stand-in for the platform's dict entry. */
public class DictDto {
    private String dictId;
    private String dictValue;
    private Integer dictOrder;

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public Integer getDictOrder() {
        return dictOrder;
    }

    public void setDictOrder(Integer dictOrder) {
        this.dictOrder = dictOrder;
    }
}
