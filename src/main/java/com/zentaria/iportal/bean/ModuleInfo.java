/*
 * Holds one leave form tracking reply: status and message, eight strings describing the form, and
 * its sign log as a list. Setters store each value and getters return it unchanged. The
 * module-style field names do not describe the leave data they hold, so read and set them by the
 * mapping above, not by their names.
 */
package com.zentaria.iportal.bean;

import java.util.List;

/**
 * A tracked leave form (FrmLeaveFormTrackingResult): moduleId = FormCode,
 * moduleName = FormStatus, moduleCode = LeaveType, moduleIcon = StartTime,
 * moduleUrl = EndTime, moduleType = LeaveHours, modulePic = DeputyName,
 * moduleDesc = LeaveReason, subModules the sign log.
 */
public class ModuleInfo {

    /**
     * These are the status and message of the reply itself, separate from the form's own status
     * string in moduleName.
     */
    private String isOk;
    private String msg;
    private String moduleId;
    private String moduleName;
    private String moduleCode;
    /**
     * moduleIcon and moduleUrl carry the start and end time text; nothing here parses or checks
     * them as times.
     */
    private String moduleIcon;
    private String moduleUrl;
    /**
     * The leave hours stay as text. A caller that sums or compares them must parse them first and
     * handle null or non-numeric values.
     */
    private String moduleType;
    private String modulePic;
    private String moduleDesc;
    /**
     * The sign log list is kept as the reference passed to setSubModules; it is null until set.
     */
    private List<SubModule> subModules;

    public String getIsOk() {
        return isOk;
    }

    public void setIsOk(String isOk) {
        this.isOk = isOk;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getModuleIcon() {
        return moduleIcon;
    }

    public void setModuleIcon(String moduleIcon) {
        this.moduleIcon = moduleIcon;
    }

    public String getModuleUrl() {
        return moduleUrl;
    }

    public void setModuleUrl(String moduleUrl) {
        this.moduleUrl = moduleUrl;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setModulePic(String modulePic) {
        this.modulePic = modulePic;
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    public List<SubModule> getSubModules() {
        return subModules;
    }

    public void setSubModules(List<SubModule> subModules) {
        this.subModules = subModules;
    }
}
